/*
 * Walks a story from category to editor, building one screen at a time. Each screen's started
 * intent is fed into the next buildActivity, and results are handed back with receiveResult. The
 * categories come from the bundled story.json asset: its "data" array is parsed with Gson. The
 * pick and crop steps run the libraries' own HiddenActivity and UCropActivity on a small PNG in
 * the cache folder. At the end the test checks the editor intent, the uri left on Myapplication
 * and the IsFromStory flag.
 */
package com.evnora.videomaker.snackyvideostatus.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.evnora.videomaker.snackyvideostatus.AppModel.StoryModel;
import com.evnora.videomaker.snackyvideostatus.Extra.Constant;
import com.evnora.videomaker.snackyvideostatus.Myapplication;
import com.evnora.videomaker.snackyvideostatus.R;
import com.evnora.videomaker.snackyvideostatus.TestSupport;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mlsdev.rximagepicker.HiddenActivity;
import com.yalantis.ucrop.UCropActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Scanner;

/** Story category -> frame -> gallery pick -> crop -> ad step -> story editor. */
@RunWith(RobolectricTestRunner.class)
public class StoryFlowTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    /**
     * Also used by StoryEditorTest. It clicks the view with the given id inside the row at the
     * given position; that row must already be laid out, or the holder lookup returns null and
     * this throws.
     */
    static void tap(RecyclerView rv, int position, int id) {
        rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
    }

    @Test
    public void pickedFrameAndPhotoOpenTheEditor() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With the "\\A" delimiter, the Scanner returns the whole asset as one token.
        String json = new Scanner(app.getAssets().open("story.json")).useDelimiter("\\A").next();
        // Only the "data" array is turned into StoryModel objects, which go into the category
        // screen as its "data" extra.
        ArrayList<StoryModel> cats = new Gson().fromJson(new JSONObject(json).getJSONArray("data").toString(),
                new TypeToken<ArrayList<StoryModel>>() { }.getType());
        File photo = new File(app.getCacheDir(), "picked.png");
        Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(photo));

        StoryCategoryListActivity catScreen = Robolectric.buildActivity(StoryCategoryListActivity.class,
                new Intent(app, StoryCategoryListActivity.class).putExtra("data", cats)).setup().get();
        TestSupport.idleFor(100);
        // Tapping category 0 must pass that category's name to the list screen as "title".
        tap(catScreen.findViewById(R.id.rvStoryCategoryList), 0, R.id.cvStoryCat);
        Intent listIntent = shadowOf(catScreen).getNextStartedActivity();
        assertEquals(cats.get(0).getName(), listIntent.getStringExtra("title"));

        StoryListActivity list = Robolectric.buildActivity(StoryListActivity.class, listIntent).setup().get();
        TestSupport.idleFor(100);
        // Frame 1 of that category is picked; its image is what the editor later receives as
        // "position".
        tap(list.findViewById(R.id.rvStoryList), 1, R.id.cvStory);
        // The pick goes through the picker library's HiddenActivity, which asks the system with
        // ACTION_GET_CONTENT. The answer gives it the PNG's file uri.
        HiddenActivity picker = Robolectric.buildActivity(HiddenActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        Intent getContent = shadowOf(picker).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, getContent.getAction());
        shadowOf(picker).receiveResult(getContent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        Intent cropIntent = shadowOf(list).getNextStartedActivity();
        // The crop screen is set up from the list's crop intent, and its result code and intent go
        // straight back to the list with no user input.
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, cropIntent).setup().get();
        shadowOf(list).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        // The list opens the editor only after a delay, so the clock is advanced 2100 ms before
        // the started intent is read.
        TestSupport.idleFor(2100);

        Intent editor = shadowOf(list).getNextStartedActivity();
        assertEquals(StoryEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(cats.get(0).getData().get(1).getImage(), editor.getStringExtra("position"));
        // The crop output lands at destination.jpg in the cache folder, and the editor learns of
        // it through the shared uri rather than through the intent.
        assertEquals(Uri.fromFile(new File(app.getCacheDir(), "destination.jpg")), Myapplication.getInstance().uri);
        assertTrue(Constant.IsFromStory);
    }
}
