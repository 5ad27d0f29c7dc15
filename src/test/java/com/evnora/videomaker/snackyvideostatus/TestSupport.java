package com.evnora.videomaker.snackyvideostatus;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import com.evnora.videomaker.snackyvideostatus.Activity.MyAdActivity;
import com.evnora.videomaker.snackyvideostatus.AppService.AppNextADs;
import com.evnora.videomaker.snackyvideostatus.Extra.Constant;
import com.evnora.videomaker.snackyvideostatus.Extra.InstantClass;
import com.evnora.videomaker.snackyvideostatus.GetData.APIClient;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import contentserver.ContentServer;

/** Shared test steps: the content server from stubs/, waiting on the main looper, and the app's static state. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Starts the content server once, on the port of the app's own address setting. */
    public static void startServer() {
        // Taking the port from base_url sends the app's requests to this server; startOnce lets
        // every test call this.
        ContentServer.startOnce(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.base_url)).getPort());
    }

    /** Runs the main looper until the condition holds (network replies arrive from other threads). */
    public static void waitFor(BooleanSupplier condition) {
        // 30 s of wall-clock time, because the replies come from real threads.
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            // Runs whatever is posted so far before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // Gives the network threads time to post their replies.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag set for the caller.
                Thread.currentThread().interrupt();
            }
        }
        fail("condition not met in 30 s");
    }

    /** Moves the main looper's clock on, running what was posted for that time (the ad step waits 2 s). */
    public static void idleFor(long millis) {
        // The looper's clock is simulated, so this takes no real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Sends the app's next requests to another address (null: back to the setting's), with APIClient's client otherwise unchanged. */
    public static void serveFrom(String baseUrl) {
        try {
            // Reads APIClient's private static field by name; renaming that field makes every
            // reset fail with an AssertionError.
            Field client = APIClient.class.getDeclaredField("retrofit");
            client.setAccessible(true);
            // newBuilder keeps the converters and the HTTP client and changes only the address.
            client.set(null, baseUrl == null ? null : APIClient.getClient().newBuilder().baseUrl(baseUrl).build());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Clears the static lists and the ad state the screens share, as a fresh start of the app has them. */
    public static void reset() {
        // These lists are static, so without clearing them one test's data would show up in the
        // next.
        InstantClass.getInstance().videoLists.clear();
        InstantClass.getInstance().categoryList.clear();
        InstantClass.getInstance().arrayGame.clear();
        InstantClass.getInstance().arrayCatWise.clear();
        Constant.ShortVideoList.clear();
        Constant.SnackVideoList.clear();
        // These values must match the initial values in Constant, or tests start from another
        // state.
        Constant.count = 0;
        Constant.IsHot = false;
        Constant.IsIncreament = true;
        Constant.IsFromStory = false;
        MyAdActivity.arrayBanner.clear();
        MyAdActivity.arrayMore.clear();
        serveFrom(null);
        try { // a new ad holder: no interstitial, no pause
            Field ads = AppNextADs.class.getDeclaredField("mInstance");
            ads.setAccessible(true);
            ads.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
