package com.evnora.videomaker.snackyvideostatus.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.evnora.videomaker.snackyvideostatus.R;
import com.evnora.videomaker.snackyvideostatus.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** Job 7: the editor reads the downloaded template, exports it with ffmpeg and opens the preview. */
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
        TestSupport.waitFor(() -> editor.mBinding.rvImageList.getAdapter().getItemCount() > 0);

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
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration",
                "-of", "csv=p=0", mp4.getPath()).start();
        String duration = new String(probe.getInputStream().readAllBytes()).trim();
        probe.waitFor();
        assertTrue(Double.parseDouble(duration) > 0);
        String percent = editor.mBinding.layoutExportVideo.tvPro.getText().toString();
        assertTrue(percent, percent.matches("\\d+ %") && Integer.parseInt(percent.split(" ")[0]) > 0);
    }
}
