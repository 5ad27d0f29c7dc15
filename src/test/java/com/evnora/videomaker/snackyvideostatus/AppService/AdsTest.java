/*
 * Checks the app's ad helpers against the Appnext stubs, which never deliver an ad and post their
 * errors to the main looper. TestSupport.idleFor moves time forward, so the two-second
 * interstitial step and the later pause are checked on the looper's clock rather than by sleeping.
 * The banner test expects the posted banner error to leave one fallback card whose click opens an
 * https page. The interstitial tests count callbacks in a one-element array, because a lambda can
 * change a captured array's contents but not a local int.
 */
package com.evnora.videomaker.snackyvideostatus.AppService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.evnora.videomaker.snackyvideostatus.Activity.FunPlayerActivity;
import com.evnora.videomaker.snackyvideostatus.Activity.HomeActivity;
import com.evnora.videomaker.snackyvideostatus.Activity.VideoCategoryListActivity;
import com.evnora.videomaker.snackyvideostatus.R;
import com.evnora.videomaker.snackyvideostatus.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The banner falls back to row_ads when no ad comes; the interstitial step releases the caller, at once during the pause. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
        TestSupport.reset();
    }

    @Test
    public void bannerFallsBackToTheOwnCardWhichOpensThePortal() {
        Activity screen = Robolectric.buildActivity(VideoCategoryListActivity.class).setup().get();
        // Runs the stub BannerView's posted onError, after which the banner should hold only the
        // fallback card.
        TestSupport.idleFor(100);
        LinearLayout banner = screen.findViewById(R.id.banner);
        assertEquals(1, banner.getChildCount());
        banner.findViewById(R.id.callmyapp).performClick();
        Intent portal = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, portal.getAction());
        assertEquals("https", portal.getData().getScheme());
    }

    @Test
    public void interstitialStepWaitsTwoSecondsThenCallsBackOnce() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        int[] calls = {0};
        AppNextADs.getInstance().displayInterstitial(screen, () -> calls[0]++);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // 1900 ms is short of the 2 s step, so there is no callback yet. 200 ms more crosses it
        // and gives exactly one, with the dialog gone.
        TestSupport.idleFor(1900);
        assertEquals(0, calls[0]);
        TestSupport.idleFor(200);
        assertEquals(1, calls[0]);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Another 5 s must bring no second call.
        TestSupport.idleFor(5000);
        assertEquals(1, calls[0]);

        // A double tap leaves no dialog behind.
        AppNextADs.getInstance().displayInterstitial(screen, () -> calls[0]++);
        // These are two calls in a row. After 2100 ms, no dialog from either may still be showing.
        AppNextADs.getInstance().displayInterstitial(screen, () -> calls[0]++);
        TestSupport.idleFor(2100);
        ShadowDialog.getShownDialogs().forEach(dialog -> assertFalse(dialog.isShowing()));
    }

    @Test
    public void afterHomesFailedInterstitialLoadTheNextStepSkipsTheWaitUntilThePauseEnds() {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // While this waits, the looper also runs the stub Interstitial's posted "No Ads" error
        // from Home's load.
        TestSupport.waitFor(() -> ((RecyclerView) home.findViewById(R.id.rvGame)).getAdapter() != null);
        home.findViewById(R.id.btn_funnyvideo).performClick();
        // Right after the failed load, the click starts FunPlayerActivity at once, with no dialog.
        assertEquals(FunPlayerActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // After 15 s the pause is expected to be over, so the next click shows the dialog and does
        // not start an activity yet.
        TestSupport.idleFor(15000);
        home.findViewById(R.id.btn_funnyvideo).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
