/*
 * Covers the story editor's filter, sticker and save tools on a photo that the editor reads
 * through the shared uri field on Myapplication. The test writes a solid-colour PNG to the cache
 * folder, points that uri at it, and opens the editor on a frame from the assets. It then uses the
 * filter dialog, the sticker grid and Save in that order. Along the way it compares the displayed
 * bitmap with the decoded file, and finally checks the single saved file in the app's "Created"
 * folder.
 */
package com.evnora.videomaker.snackyvideostatus.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.evnora.videomaker.snackyvideostatus.Myapplication;
import com.evnora.videomaker.snackyvideostatus.R;
import com.evnora.videomaker.snackyvideostatus.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** Filters on the photo, a sticker on the picture, and Save. */
@RunWith(RobolectricTestRunner.class)
public class StoryEditorTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    /**
     * Returns the bitmap the photo view is showing; the cast throws if the view does not hold a
     * BitmapDrawable.
     */
    static Bitmap shown(Activity a) {
        return ((BitmapDrawable) ((ImageView) a.findViewById(R.id.imgStoryPhoto)).getDrawable()).getBitmap();
    }

    @Test
    public void filterStickerAndSave() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File photo = new File(app.getCacheDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        // A single solid colour gives the filters something to change. The comparisons below use
        // the PNG decoded back from disk, not this in-memory bitmap.
        bitmap.eraseColor(Color.rgb(200, 100, 120));
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(photo));
        Bitmap original = BitmapFactory.decodeFile(photo.getPath());
        // The editor gets its photo from this shared field rather than from the intent, so the
        // field must be set before buildActivity.
        Myapplication.getInstance().uri = Uri.fromFile(photo);
        StoryEditorActivity editor = Robolectric.buildActivity(StoryEditorActivity.class, new Intent(app, StoryEditorActivity.class)
                .putExtra("position", "file:///android_asset/story/love_1.png")).setup().get();
        // Advances the looper 100 ms so that work posted during setup runs before any tool is
        // tapped.
        TestSupport.idleFor(100);
        ViewGroup tools = editor.findViewById(R.id.llStoryTools);

        // Child 0 of the tool row opens the filter dialog from the sketcheffect library, so its
        // views are found with that library's R ids.
        tools.getChildAt(0).performClick();
        TestSupport.idleFor(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView thumbs = dialog.findViewById(com.zaldevan.sketcheffect.R.id.recycler);
        SeekBar seekBar = dialog.findViewById(com.zaldevan.sketcheffect.R.id.seekbar);
        // Filter thumb 3 at full strength changes the picture, and strength 0 restores it pixel
        // for pixel. Thumb 0 at full strength also gives back the original, so thumb 0 applies no
        // filter.
        StoryFlowTest.tap(thumbs, 3, com.zaldevan.sketcheffect.R.id.ivFilterThumb);
        seekBar.setProgress(100);
        assertFalse(shown(editor).sameAs(original));
        seekBar.setProgress(0);
        assertTrue(shown(editor).sameAs(original));
        seekBar.setProgress(100);
        StoryFlowTest.tap(thumbs, 0, com.zaldevan.sketcheffect.R.id.ivFilterThumb);
        assertTrue(shown(editor).sameAs(original));
        dialog.dismiss();

        // Child 2 opens the sticker grid; picking the first sticker must add exactly one view to
        // the sticker layer and hide the grid.
        tools.getChildAt(2).performClick();
        TestSupport.idleFor(100);
        RecyclerView grid = editor.findViewById(R.id.rvStorySticker);
        StoryFlowTest.tap(grid, 0, R.id.imgShape);
        assertEquals(1, ((ViewGroup) editor.findViewById(R.id.flStorySticker)).getChildCount());
        assertEquals(View.GONE, grid.getVisibility());

        editor.findViewById(R.id.tvStorySave).performClick();
        // Save must set RESULT_OK and write exactly one file, and that file's width must equal the
        // on-screen width of the picture frame.
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        File[] saved = new File(Environment.getExternalStorageDirectory(), app.getString(R.string.app_name) + "/Created").listFiles();
        assertEquals(1, saved.length);
        assertEquals(editor.findViewById(R.id.flStoryPicture).getWidth(), BitmapFactory.decodeFile(saved[0].getPath()).getWidth());
    }
}
