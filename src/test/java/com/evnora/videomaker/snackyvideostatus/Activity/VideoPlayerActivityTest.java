/*
 * Drives VideoPlayerActivity under Robolectric against the local content server, giving it a
 * template fetched from that server as a JSON string extra. The helpers firstTemplate, start and
 * createFromFirstTemplate build on one another, and they are static and package-visible, so code
 * outside this class can call them. setUp starts the server and resets the app's shared static
 * state before each test. Replies arrive from other threads, so the tests poll with
 * TestSupport.waitFor, which idles the main looper between checks, before they read started
 * activities or toasts.
 */
package com.evnora.videomaker.snackyvideostatus.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.evnora.videomaker.snackyvideostatus.AppModel.ModelVideoList;
import com.evnora.videomaker.snackyvideostatus.AppModel.ModelVideoListData;
import com.evnora.videomaker.snackyvideostatus.R;
import com.evnora.videomaker.snackyvideostatus.TestSupport;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;

/** The template preview downloads and unzips the template where the editor reads it. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
        TestSupport.reset();
    }

    /**
     * Fetches the newest-first template list from the server named by base_url, parses it with
     * Gson into ModelVideoListData and returns the first entry. An empty list would throw
     * IndexOutOfBoundsException. The reader is closed by try-with-resources.
     */
    static ModelVideoList firstTemplate() throws IOException {
        String base = RuntimeEnvironment.getApplication().getString(R.string.base_url);
        try (Reader reader = new InputStreamReader(new URL(base + "templates?sort=newest").openStream())) {
            return new Gson().fromJson(reader, ModelVideoListData.class).getData().getTemplatesList().get(0);
        }
    }

    /** Starts the preview of the first template, presses create and returns the editor's intent. */
    static Intent createFromFirstTemplate() throws IOException {
        // The template is turned back into JSON because start passes it as the string extra
        // "video_object".
        VideoPlayerActivity activity = start(new Gson().toJson(firstTemplate()));
        activity.mBinding.btnCreate.performClick();
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity on the next
        // line can still take it.
        TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    static VideoPlayerActivity start(String videoObject) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class).putExtra("video_object", videoObject);
        // setup() runs create, start and resume, so the binding and the player exist by the time
        // this returns.
        return Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
    }

    @Test
    public void createUnzipsTheTemplateWhereTheEditorReadsItAndOpensTheEditor() throws IOException {
        ModelVideoList template = firstTemplate();
        VideoPlayerActivity activity = start(new Gson().toJson(template));
        SimpleExoPlayer player = (SimpleExoPlayer) activity.mBinding.exoPlayerVideo.getPlayer();
        // The stub player keeps the source given to prepare, which lets the test check that the
        // activity prepared the template's video URL.
        assertEquals(Uri.parse(template.getVideoUrl()), ((ExtractorMediaSource) player.getMediaSource()).getUri());

        activity.mBinding.btnCreate.performClick();
        TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoEditorActivity.class.getName(), intent.getComponent().getClassName());

        Application app = RuntimeEnvironment.getApplication();
        // The zip's last path segment without ".zip" names the folder: for example,
        // .../zips/abc.zip gives abc. replace removes every ".zip" in the segment, not only the
        // one at the end.
        String name = Uri.parse(template.getZipUrl()).getLastPathSegment().replace(".zip", "");
        File folder = new File(app.getFilesDir(), app.getString(R.string.oreo_zip_directory) + "/.Temp_Video/" + name);
        assertTrue(new File(folder, "python.json").exists());

        // Once unzipped, create opens the editor without a download.
        activity.mBinding.btnCreate.performClick();
        // There is no wait here: with the folder already present, the second click is expected to
        // start the editor within the click itself.
        assertEquals(VideoEditorActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedDownloadShowsAToastAndStartsNothing() throws IOException {
        JsonObject template = new Gson().toJsonTree(firstTemplate()).getAsJsonObject();
        // Points zip_url at a path on the same server that the test relies on not existing, so the
        // download fails.
        template.addProperty("zip_url", RuntimeEnvironment.getApplication().getString(R.string.base_url) + "zips/missing.zip");
        VideoPlayerActivity activity = start(template.toString());
        activity.mBinding.btnCreate.performClick();
        TestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.ply_download_failed), ShadowToast.getTextOfLatestToast());
        // null means the failed download started no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
