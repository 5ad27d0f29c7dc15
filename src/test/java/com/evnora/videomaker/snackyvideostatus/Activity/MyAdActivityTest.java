/*
 * Drives the launcher splash screen under Robolectric against the local content server. It checks
 * that the splash fills the static promotion lists in MyAdActivity and hands off to Home. setUp
 * starts the server before resetting shared state. The single test polls until a start request
 * appears, then checks the started intent, both static lists and a banner tap on the Home screen
 * it opened.
 */
package com.evnora.videomaker.snackyvideostatus.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evnora.videomaker.snackyvideostatus.R;
import com.evnora.videomaker.snackyvideostatus.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launcher splash loads the promotion lists from the content server, then opens Home. */
@RunWith(RobolectricTestRunner.class)
public class MyAdActivityTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
        TestSupport.reset();
    }

    @Test
    public void splashFillsThePromotionListsThenOpensHome() {
        MyAdActivity activity = Robolectric.buildActivity(MyAdActivity.class).setup().get();
        // The splash loads its lists asynchronously, so the test polls for a start request instead
        // of asserting straight after setup.
        TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertFalse(MyAdActivity.arrayBanner.isEmpty());
        assertNotNull(MyAdActivity.arrayBanner.get(0).getBanner());
        assertFalse(MyAdActivity.arrayMore.isEmpty());
        assertNotNull(MyAdActivity.arrayMore.get(0).getName());

        // Home's banners link out; with no app to open the link, a tap must not crash.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        // With checkActivities(true), Robolectric throws from startActivity when no activity can
        // take the intent, so the click below shows that the banner tap survives that case.
        shadowOf(home.getApplication()).checkActivities(true);
        home.findViewById(R.id.ivBannner).performClick();
    }
}
