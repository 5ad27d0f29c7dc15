/*
 * Fills the more-apps list through MyAdActivity, then checks that ExitAppActivity shows every
 * entry, opens an entry's link when tapped, and finishes with RESULT_OK for yes and
 * RESULT_CANCELED for no. The list is a static field on MyAdActivity, so the exit screen reads
 * what the earlier activity stored.
 */
package com.evnora.videomaker.snackyvideostatus.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnora.videomaker.snackyvideostatus.R;
import com.evnora.videomaker.snackyvideostatus.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The exit screen shows the more-apps list the splash loaded and answers yes or no. */
@RunWith(RobolectricTestRunner.class)
public class ExitAppActivityTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
        TestSupport.reset();
    }

    @Test
    public void exitShowsTheMoreAppsAndAnswersYesOrNo() {
        Robolectric.buildActivity(MyAdActivity.class).setup();
        // The list is filled asynchronously, so the test waits until it has at least one entry.
        TestSupport.waitFor(() -> !MyAdActivity.arrayMore.isEmpty());

        ExitAppActivity yes = Robolectric.buildActivity(ExitAppActivity.class).setup().get();
        RecyclerView grid = yes.findViewById(R.id.rvMoreapp);
        assertEquals(MyAdActivity.arrayMore.size(), grid.getAdapter().getItemCount());
        // The adapter count is set before layout, so this wait makes sure the first child view
        // exists before it is read.
        TestSupport.waitFor(() -> grid.getChildCount() > 0);
        TextView firstName = grid.getChildAt(0).findViewById(R.id.tvName);
        assertEquals(MyAdActivity.arrayMore.get(0).getName(), firstName.getText().toString());
        grid.getChildAt(0).findViewById(R.id.cvMain).performClick();
        // A tap starts an activity whose data string is the entry's url.
        assertEquals(MyAdActivity.arrayMore.get(0).getUrl(), shadowOf(yes).getNextStartedActivity().getDataString());
        shadowOf(yes.getApplication()).checkActivities(true); // with no app to open the link, a tap must not crash
        // This taps the same card as before, so the missing handling app is the only difference
        // from the first tap.
        grid.getChildAt(0).findViewById(R.id.cvMain).performClick();

        yes.findViewById(R.id.tvYes).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(yes).getResultCode());
        assertTrue(yes.isFinishing());

        // A fresh activity is built because the first one is already finishing after the yes tap.
        ExitAppActivity no = Robolectric.buildActivity(ExitAppActivity.class).setup().get();
        no.findViewById(R.id.tvNo).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(no).getResultCode());
        assertTrue(no.isFinishing());
    }
}
