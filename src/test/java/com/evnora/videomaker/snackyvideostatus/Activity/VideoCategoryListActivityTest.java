/*
 * Opens the category grid with four categories built from inline JSON and checks its span, tile
 * backgrounds and the result of a tap. Each category carries a drawable count that keeps rising
 * across openings of the screen. For that reason the test reads the first value and checks the
 * others relative to it instead of assuming a starting number.
 */
package com.evnora.videomaker.snackyvideostatus.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnora.videomaker.snackyvideostatus.AppModel.VideoCategoryData;
import com.evnora.videomaker.snackyvideostatus.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** The category grid, its rotating tile backgrounds, and a tap into the category's videos. */
@RunWith(RobolectricTestRunner.class)
public class VideoCategoryListActivityTest {

    /**
     * The six tile backgrounds, indexed by a category's count modulo 6.
     */
    static final int[] BUTTONS = {R.drawable.button1, R.drawable.button2, R.drawable.button3, R.drawable.button4, R.drawable.button5, R.drawable.button6};

    /**
     * Opens the screen with a "categoryList" extra of four categories; the test calls it a second
     * time to see where the rotation carries on.
     */
    static VideoCategoryListActivity start() {
        ArrayList<VideoCategoryData> categories = new Gson().fromJson("[{\"id\":1,\"name\":\"Love\"},{\"id\":2,\"name\":\"Sad\"},{\"id\":3,\"name\":\"Festival\"},{\"id\":4,\"name\":\"Travel\"}]",
                new TypeToken<ArrayList<VideoCategoryData>>() { }.getType());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoCategoryListActivity.class).putExtra("categoryList", categories);
        return Robolectric.buildActivity(VideoCategoryListActivity.class, intent).setup().get();
    }

    /**
     * Backgrounds are compared by the solid colour of their GradientDrawable, since drawables
     * loaded separately are different objects.
     */
    static int colour(Object drawable) {
        return ((GradientDrawable) drawable).getColor().getDefaultColor();
    }

    @Test
    public void gridRotatesBackgroundsAcrossOpeningsAndATapOpensTheCategory() {
        VideoCategoryListActivity activity = start();
        RecyclerView grid = activity.mBinding.contentCategoryList.rvCategoryList;
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        int first = activity.categoryList.get(0).getDrawableCount();
        for (int i = 0; i < 4; i++) {
            // The activity's ten backgrounds are button1..6 then button1..4 again.
            int count = activity.categoryList.get(i).getDrawableCount();
            // Counts wrap at 10. For example, a first count of 8 gives 8, 9, 0, 1 for the four
            // tiles, and count 9 picks BUTTONS[9 % 6], which is button4.
            assertEquals((first + i) % 10, count);
            RecyclerView.ViewHolder tile = grid.findViewHolderForAdapterPosition(i);
            assertEquals(colour(activity.getDrawable(BUTTONS[count % 6])), colour(tile.itemView.getBackground()));
        }
        // The rotation carries on in the next opening of the screen.
        assertEquals((first + 4) % 10, start().categoryList.get(0).getDrawableCount());

        // Position 2 holds id 3 ("Festival"), which arrives as the serializable "categoryObject".
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CategoryWiseVideoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(3, ((VideoCategoryData) intent.getSerializableExtra("categoryObject")).getId());
    }
}
