/*
 * Runs the template editor against the local content server, with ffmpeg encoding the export. Both
 * tests build the editor from VideoPlayerActivityTest.createFromFirstTemplate and wait for the
 * template's image slots to load. The first test replaces one slot with a picked and cropped
 * picture and toggles playback. It then exports and checks the preview intent, and also checks the
 * file with the ffprobe tool, which must be on the machine's path. The second test covers an
 * export pressed before the template is read and one whose template picture has been deleted. In
 * both cases the overlay must end up hidden and no preview may start.
 */
package com.evnora.videomaker.snackyvideostatus.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import com.evnora.videomaker.snackyvideostatus.AppModel.ImageJsonData;
import com.evnora.videomaker.snackyvideostatus.R;
import com.evnora.videomaker.snackyvideostatus.TestSupport;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;

/** The editor reads the downloaded template, exports it with ffmpeg and opens the preview, or shows a failed export. */
@RunWith(RobolectricTestRunner.class)
public class VideoEditorExportTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
        TestSupport.reset();
    }

    @Test
    public void exportRendersAnMp4AndOpensThePreview() throws Exception {
        Intent intent = VideoPlayerActivityTest.createFromFirstTemplate();
        VideoEditorActivity editor = Robolectric.buildActivity(VideoEditorActivity.class, intent).setup().get();
        // The slot list filling in shows that the template has been read.
        TestSupport.waitFor(() -> editor.mBinding.rvImageList.getAdapter().getItemCount() > 0);

        // A tapped slot picks a picture, which is cropped to the slot's ratio and used in the export.
        TestSupport.idleFor(100);
        editor.mBinding.rvImageList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cvImage).performClick();
        Intent pick = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File photo = new File(editor.getCacheDir(), "photo.png");
        // The picked picture is a 200x200 square, so the crop has to change its ratio to fit the
        // slot.
        Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(photo));
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent cropIntent = shadowOf(editor).getNextStartedActivity();
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropIntent).setup().get();
        // The crop activity runs with the settings from the editor's intent, and its result goes
        // straight back as though the user accepted it.
        shadowOf(editor).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        ImageJsonData slot = editor.imageList.get(0);
        Bitmap cropped = BitmapFactory.decodeFile(Uri.parse(slot.getSelectedPath()).getPath());
        // Ratios are compared by cross-multiplying, which avoids integer division. For example, a
        // 720x1280 slot matches a 180x320 crop because 720*320 = 1280*180.
        assertEquals(slot.getWidth() * cropped.getHeight(), slot.getHeight() * cropped.getWidth());

        // A tap on the preview (down, then up) pauses or plays it once.
        boolean playing = editor.simpleExoPlayer.getPlayWhenReady();
        // Down and up are sent as two separate events at (1,1); the pair must toggle playback
        // exactly once.
        editor.mBinding.exoPlayerVideoDetail.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        editor.mBinding.exoPlayerVideoDetail.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals(!playing, editor.simpleExoPlayer.getPlayWhenReady());

        editor.mBinding.btnExportVideo.performClick();
        // Back while exporting asks first; "no" keeps the export going.
        editor.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_no).performClick();
        assertFalse(editor.isFinishing());

        // The editor moves on 500 ms after ffmpeg's success: advance the looper clock while waiting.
        TestSupport.waitFor(() -> {
            TestSupport.idleFor(100);
            return shadowOf(editor).peekNextStartedActivity() != null;
        });
        Intent preview = shadowOf(editor).getNextStartedActivity();
        assertEquals(CreatedVideoPreviewActivity.class.getName(), preview.getComponent().getClassName());
        File mp4 = new File(preview.getStringExtra("filePath"));
        assertTrue(mp4.exists());
        // ffprobe prints only the container duration in seconds as a bare number. It must parse
        // and be above zero.
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration",
                "-of", "csv=p=0", mp4.getPath()).start();
        String duration = new String(probe.getInputStream().readAllBytes()).trim();
        probe.waitFor();
        assertTrue(Double.parseDouble(duration) > 0);
        String percent = editor.mBinding.layoutExportVideo.tvPro.getText().toString();
        // The progress text must look like "42 %" with a number above zero; the text itself serves
        // as the failure message.
        assertTrue(percent, percent.matches("\\d+ %") && Integer.parseInt(percent.split(" ")[0]) > 0);
    }

    @Test
    public void anExportThatCannotRunHidesItsOverlaySoExportCanBeTappedAgain() throws Exception {
        Intent intent = VideoPlayerActivityTest.createFromFirstTemplate();
        // An AsyncTask executor that drops every task keeps the template from ever being read, so
        // this export runs with no slots.
        ShadowPausedAsyncTask.overrideExecutor(task -> { }); // the template is still being read
        VideoEditorActivity early = Robolectric.buildActivity(VideoEditorActivity.class, intent).setup().get();
        early.mBinding.btnExportVideo.performClick();
        assertEquals(View.GONE, early.mBinding.layoutExportVideo.rlExportVideo.getVisibility());
        // With nothing to export, no ffmpeg task is created and the overlay is hidden again.
        assertNull(early.myFftask);

        // Resetting restores normal AsyncTask running for the second editor.
        ShadowPausedAsyncTask.reset();
        VideoEditorActivity editor = Robolectric.buildActivity(VideoEditorActivity.class, intent).setup().get();
        TestSupport.waitFor(() -> editor.mBinding.rvImageList.getAdapter().getItemCount() > 0);
        // The picture is deleted after the template loads. The wait then checks that the overlay
        // hides after the failed ffmpeg run, and the next line checks that no preview starts.
        new File(editor.imageList.get(0).getImagePath()).delete(); // a template picture gone: ffmpeg fails
        editor.mBinding.btnExportVideo.performClick();
        TestSupport.waitFor(() -> editor.mBinding.layoutExportVideo.rlExportVideo.getVisibility() == View.GONE);
        assertNull(shadowOf(editor).getNextStartedActivity());
    }
}
