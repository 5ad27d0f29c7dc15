/*
 * Opens DialogFilter over a StoryCategoryListActivity that was started with an empty story list,
 * and records each filter change. It checks those reports, the thumbnails ConstantFilters.getthumb
 * builds for type 5, and the size of Myapplication.Editorlist after seteditor runs twice.
 */
package com.evnora.videomaker.snackyvideostatus.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.SwitchCompat;

import com.evnora.videomaker.snackyvideostatus.AppModel.StoryModel;
import com.evnora.videomaker.snackyvideostatus.Myapplication;
import com.evnora.videomaker.snackyvideostatus.TestSupport;
import com.zaldevan.sketcheffect.R;
import com.zaldevan.sketcheffect.Sketch.colorfilter.ConstantFilters;
import com.zaldevan.sketcheffect.dialog.DialogFilter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** What DialogFilter reports, the thumbnail order of getthumb, and the editor tool list. */
@RunWith(RobolectricTestRunner.class)
public class FilterRulesTest {

    StoryCategoryListActivity activity;
    /**
     * Each entry has the form position|progress|name, for example "4|50|" followed by the filter
     * string.
     */
    final ArrayList<String> reports = new ArrayList<>();

    @Before
    public void setUp() {
        TestSupport.reset();
        // The host activity gets an empty ArrayList under "data", enough for it to start without
        // stories.
        activity = Robolectric.buildActivity(StoryCategoryListActivity.class, new android.content.Intent()
                .putExtra("data", new ArrayList<StoryModel>())).setup().get();
    }

    static Bitmap bitmap(Drawable d) {
        // Throws ClassCastException if a thumbnail is not a BitmapDrawable.
        return ((BitmapDrawable) d).getBitmap();
    }

    SwitchCompat openAndPick(int type, int pos) {
        DialogFilter dialog = new DialogFilter(activity, type);
        dialog.setOnFilterChangedListener((p, progress, name) -> reports.add(p + "|" + progress + "|" + name));
        dialog.show();
        // A short idle lets the dialog lay out its recycler before a thumbnail is tapped.
        TestSupport.idleFor(100);
        // Taps the ivFilterThumb view at the given position, using the same helper as
        // StoryFlowTest.
        StoryFlowTest.tap(dialog.findViewById(R.id.recycler), pos, R.id.ivFilterThumb);
        return dialog.findViewById(R.id.switch_onoff);
    }

    String last() {
        // Throws IndexOutOfBoundsException if no report has been recorded yet.
        return reports.get(reports.size() - 1);
    }

    @Test
    public void thumbnailsAndReportedRules() throws Exception {
        Drawable[] thumbs = ConstantFilters.getInstance().getthumb(activity, 5);
        // Type 5 yields 63 thumbnails, one per entry of FILTERS_LUT checked below.
        assertEquals(63, thumbs.length);
        // Thumbnail 0 is the filter_0 drawable; each later one must match the asset named by the
        // text after the "@adjust lut " prefix of its trimmed FILTERS_LUT entry.
        assertTrue(bitmap(thumbs[0]).sameAs(bitmap(activity.getResources().getDrawable(R.drawable.filter_0))));
        for (int i = 1; i < thumbs.length; i++) {
            String name = ConstantFilters.FILTERS_LUT[i].trim().substring("@adjust lut ".length());
            assertTrue(name, bitmap(thumbs[i]).sameAs(BitmapFactory.decodeStream(activity.getAssets().open(name))));
        }

        SwitchCompat on = openAndPick(5, 4);
        assertTrue(on.isChecked());
        // For type 5, picking position 4 reports progress 50 and exactly FILTERS_LUT[4] as the
        // name.
        assertEquals("4|50|" + ConstantFilters.FILTERS_LUT[4], last());

        SwitchCompat off = openAndPick(2, 1);
        // For type 2, turning the switch off changes "ol" to "sr" in the reported name, while the
        // position and progress stay the same.
        assertEquals("1|50|#unpack @krblend ol bubble_1.webp ", last());
        off.setChecked(false);
        assertEquals("1|50|#unpack @krblend sr bubble_1.webp ", last());

        // Calling seteditor twice still leaves five tools, so a repeat call does not add duplicate
        // entries.
        Myapplication.seteditor();
        Myapplication.seteditor();
        assertEquals(5, Myapplication.Editorlist.size());
    }
}
