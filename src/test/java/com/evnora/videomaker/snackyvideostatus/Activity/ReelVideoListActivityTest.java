/*
 * Exercises the short-video grid's paging, which runs on static fields in Constant. count reads 1
 * after the first page and 2 after the second. The test waits on IsIncreament after each load, and
 * the paging loop ends when IsIncreament is false. Because these fields are static, setUp resets
 * them after starting the server, and every wait polls these fields rather than the views. The
 * second test runs the player on its own: it fetches a first page into SnackVideoList when it
 * opens, and its Next button cycles through that list.
 */
package com.evnora.videomaker.snackyvideostatus.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnora.videomaker.snackyvideostatus.Adapter.Adapter_ReelVideoList;
import com.evnora.videomaker.snackyvideostatus.Extra.Constant;
import com.evnora.videomaker.snackyvideostatus.R;
import com.evnora.videomaker.snackyvideostatus.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Short-video pages, the tap into the player, and the player's own first page and Next. */
@RunWith(RobolectricTestRunner.class)
public class ReelVideoListActivityTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
        TestSupport.reset();
    }

    @Test
    public void pagesAreAskedOnceEachUntilAnEmptyPageAndATapOpensThePlayer() {
        Constant.IsHot = true;
        // Only created: the grid is not laid out, so rows are bound only where this test binds them.
        ReelVideoListActivity activity = Robolectric.buildActivity(ReelVideoListActivity.class).create().get();
        TestSupport.waitFor(() -> Constant.IsIncreament);
        RecyclerView grid = activity.findViewById(R.id.rvReelVideo);
        Adapter_ReelVideoList adapter = (Adapter_ReelVideoList) grid.getAdapter();
        // The first page holds 6 items, and count reads 1 once it has arrived.
        assertEquals(6, adapter.getItemCount());
        assertEquals(1, Constant.count);

        // Binding the last row twice while its page is on the way asks for that page once.
        Adapter_ReelVideoList.SingleItemRowHolder holder = adapter.onCreateViewHolder(grid, 0);
        // Position 5 is the last of the 6 rows, so binding it asks for the next page. The second
        // bind comes before the answer and must not ask again, which is why count becomes 2 and
        // not 3, and the adapter grows to 12.
        adapter.onBindViewHolder(holder, 5);
        adapter.onBindViewHolder(holder, 5);
        TestSupport.waitFor(() -> Constant.IsIncreament);
        assertEquals(2, Constant.count);
        assertEquals(12, adapter.getItemCount());

        // Each pass records the current page number, asks for more and waits until count passes
        // that number. The loop stops once a load leaves IsIncreament false, which happens after
        // an empty page.
        do {
            int page = Constant.count;
            activity.setvideoall();
            TestSupport.waitFor(() -> Constant.count > page);
        } while (Constant.IsIncreament);
        // One more request after the last page must leave the progress spinner hidden.
        activity.setvideoall();
        assertNotEquals(View.VISIBLE, activity.findViewById(R.id.progressReel).getVisibility());

        // The holder was last bound to position 5, so the click sends position 5. The player's
        // list must equal the grid's list.
        holder.itemView.findViewById(R.id.card_view).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(FunPlayerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(5, intent.getIntExtra("position", -1));
        assertEquals(Constant.ShortVideoList, Constant.SnackVideoList);
    }

    @Test
    public void playerLoadsAFirstPageWhenEmptyAndNextWrapsAround() {
        // The player is built with no extras and fetches a page of 6 by itself; the user label
        // filling in shows that the load has finished.
        FunPlayerActivity activity = Robolectric.buildActivity(FunPlayerActivity.class).setup().get();
        TextView user = activity.findViewById(R.id.tvFunUser);
        TestSupport.waitFor(() -> user.getText().length() > 0);
        assertEquals(6, Constant.SnackVideoList.size());
        assertEquals(Constant.SnackVideoList.get(0).user, user.getText().toString());

        View next = activity.findViewById(R.id.btnFunNext);
        next.performClick();
        assertEquals(Constant.SnackVideoList.get(1).user, user.getText().toString());
        // After the first Next the index is 1; five more clicks go 2, 3, 4, 5 and then back to 0.
        // This shows that Next wraps past the last item instead of closing the screen.
        for (int i = 0; i < 5; i++) {
            next.performClick();
        }
        assertEquals(Constant.SnackVideoList.get(0).user, user.getText().toString());
        assertFalse(activity.isFinishing());
    }
}
