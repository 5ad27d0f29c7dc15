/*
 * Checks the saved-videos screen, which lists files from the "Created" folder named after the app
 * on external storage. Each test starts from reset shared state. The second test writes its files,
 * with set modification times, before the activity is built, because the folder is read during
 * setup. It then lays out the list so a row can be tapped, and checks the preview intent that tap
 * starts.
 */
package com.evnora.videomaker.snackyvideostatus.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evnora.videomaker.snackyvideostatus.Adapter.Adapter_MyVideoList;
import com.evnora.videomaker.snackyvideostatus.R;
import com.evnora.videomaker.snackyvideostatus.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** The saved videos, newest first, or the empty layout; a tap plays the video. */
@RunWith(RobolectricTestRunner.class)
public class MyCreationActivityTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @Test
    public void anEmptyFolderShowsNoCreations() {
        MyCreationActivity activity = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        // With no files in the folder, the empty layout is visible and the adapter holds zero
        // items.
        assertEquals(View.VISIBLE, activity.mBinding.layoutNoCreations.getRoot().getVisibility());
        assertEquals(0, activity.mBinding.rvMyVideos.getAdapter().getItemCount());
    }

    @Test
    public void listsTheVideosNewestFirstAndATapPlaysOne() throws IOException {
        // The folder is the app name plus "/Created" under external storage; it must exist and
        // hold the files before buildActivity, since the list is filled during setup.
        File folder = new File(Environment.getExternalStorageDirectory(),
                RuntimeEnvironment.getApplication().getString(R.string.app_name) + "/Created");
        folder.mkdirs();
        File older = new File(folder, "older.mp4");
        File newer = new File(folder, "newer.mp4");
        Files.write(older.toPath(), new byte[]{0});
        Files.write(newer.toPath(), new byte[]{0});
        // The .txt file is there so that the count of 2 below shows that only the two .mp4 files
        // are listed.
        Files.write(new File(folder, "notes.txt").toPath(), new byte[]{0});
        // The times are set far apart (1,000,000,000 against 2,000,000,000 ms), so newest-first
        // order must put newer.mp4 at index 0 and older.mp4 at index 1.
        older.setLastModified(1000000000L);
        newer.setLastModified(2000000000L);

        MyCreationActivity activity = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        assertEquals(View.GONE, activity.mBinding.layoutNoCreations.getRoot().getVisibility());
        RecyclerView list = activity.mBinding.rvMyVideos;
        Adapter_MyVideoList adapter = (Adapter_MyVideoList) list.getAdapter();
        assertEquals(2, adapter.getItemCount());
        assertEquals(newer.getAbsolutePath(), adapter.videoList.get(0).getFilePath());
        assertEquals(older.getAbsolutePath(), adapter.videoList.get(1).getFilePath());

        // Measuring and laying out the list at 1080x1920 makes sure the row view holders exist
        // before one is looked up by position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreatedVideoPreviewActivity.class.getName(), intent.getComponent().getClassName());
        // Row 0 is the newer file, so its absolute path and bare file name are the extras the
        // preview screen receives.
        assertEquals(newer.getAbsolutePath(), intent.getStringExtra("filePath"));
        assertEquals("newer.mp4", intent.getStringExtra("fileName"));
    }
}
