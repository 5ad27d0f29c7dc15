/*
 * Tests the all-videos screen against the local content server, whose list contains titles with
 * "Lockdown" that the screen must drop. The InstantClass singleton holds the loaded videos and
 * categories, so the assertions read it, and setUp resets it after starting the server. The four
 * tests cover a normal load and pick, a sort chosen from the filter popup, an offline start with a
 * cached list, and an error answer served from a path that does not exist.
 */
package com.evnora.videomaker.snackyvideostatus.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.evnora.videomaker.snackyvideostatus.AppModel.ModelVideoList;
import com.evnora.videomaker.snackyvideostatus.Extra.InstantClass;
import com.evnora.videomaker.snackyvideostatus.GetData.APIClient;
import com.evnora.videomaker.snackyvideostatus.GetData.APIInterface;
import com.evnora.videomaker.snackyvideostatus.R;
import com.evnora.videomaker.snackyvideostatus.TestSupport;
import com.evnora.videomaker.snackyvideostatus.databinding.ContentHomeBinding;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.stream.Collectors;

/** All videos from the server without banned titles, the category button, a sort choice, offline retry, a server error, pick. */
@RunWith(RobolectricTestRunner.class)
public class VideoListActivityTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
        TestSupport.reset();
    }

    @Test
    public void listLoadsWithoutBannedTitlesAndAPickOpensThePlayer() {
        VideoListActivity activity = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        RecyclerView list = activity.mBinding.appBarLayout.contentHome.rvVideoList;
        // The test waits for a bound row, not just an adapter, so the list has loaded and been
        // laid out before any assertion or tap.
        TestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        ArrayList<ModelVideoList> videos = InstantClass.getInstance().videoLists;
        assertEquals(videos.size(), list.getAdapter().getItemCount());
        // The adapter shows as many items as the singleton holds, and none of them has "Lockdown"
        // in its title.
        assertEquals(0, videos.stream().filter(v -> v.getTitle().contains("Lockdown")).count());

        activity.mBinding.appBarLayout.categoryBtn.performClick();
        Intent categories = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoCategoryListActivity.class.getName(), categories.getComponent().getClassName());
        // The category screen gets the singleton's whole category list as a serializable
        // "categoryList" extra.
        assertEquals(InstantClass.getInstance().categoryList.size(), ((ArrayList<?>) categories.getSerializableExtra("categoryList")).size());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The player opens only after a delay, so the clock is advanced 2100 ms before the started
        // intent is read.
        TestSupport.idleFor(2100);
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        // The video travels as Gson JSON in "video_object", and its id must match the first row's.
        assertEquals(videos.get(0).getId(), new Gson().fromJson(player.getStringExtra("video_object"), ModelVideoList.class).getId());
    }

    @Test
    public void aPopupSortChoiceReloadsTheListInThatOrder() throws Exception {
        // The expected order comes straight from the API, sorted "oldest", through a blocking call
        // made before the screen starts, with the same "Lockdown" filter applied.
        ArrayList<ModelVideoList> oldest = APIClient.getClient().create(APIInterface.class).getVideoList("oldest").execute().body().getData().getTemplatesList();
        oldest.removeIf(v -> v.getTitle().contains("Lockdown"));
        VideoListActivity activity = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        RecyclerView list = activity.mBinding.appBarLayout.contentHome.rvVideoList;
        TestSupport.waitFor(() -> list.getAdapter() != null);
        // The first adapter is kept so the wait below can tell when the sort has installed a new
        // one.
        RecyclerView.Adapter<?> newest = list.getAdapter();

        activity.findViewById(R.id.img_filter).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.layout_oldest).performClick();
        // Choosing "oldest" closes the popup and shows the tvold label straight away, before the
        // reload has finished.
        assertFalse(popup.isShowing());
        assertEquals(View.VISIBLE, activity.mBinding.appBarLayout.tvold.getVisibility());
        TestSupport.waitFor(() -> list.getAdapter() != newest);
        // Ids are compared as ordered lists, so both the contents and the sort order must match
        // the direct API answer.
        assertEquals(oldest.stream().map(ModelVideoList::getId).collect(Collectors.toList()),
                InstantClass.getInstance().videoLists.stream().map(ModelVideoList::getId).collect(Collectors.toList()));
    }

    @Test
    public void offlineStartWithACachedListOffersRetryWhichShowsTheCache() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The real network info is kept so it can be restored below; setting null makes the device
        // look offline.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        // One cached video goes into the singleton before the screen starts. When offline, the
        // screen must show the retry layout and set no adapter, even with this cache present.
        InstantClass.getInstance().videoLists.add(new Gson().fromJson("{\"id\":7,\"title\":\"Cached\",\"width\":160,\"height\":284}", ModelVideoList.class));
        ContentHomeBinding home = Robolectric.buildActivity(VideoListActivity.class).setup().get().mBinding.appBarLayout.contentHome;
        assertEquals(View.VISIBLE, home.layoutNoInternet.layoutTryAgain.getVisibility());
        assertNull(home.rvVideoList.getAdapter());

        shadowOf(cm).setActiveNetworkInfo(online);
        // Once back online, retry hides that layout and shows the single cached video.
        home.layoutNoInternet.btnTryAgain.performClick();
        assertEquals(View.GONE, home.layoutNoInternet.layoutTryAgain.getVisibility());
        assertEquals(1, home.rvVideoList.getAdapter().getItemCount());
    }

    @Test
    public void anErrorAnswerOffersRetryAndFreesTheScreen() {
        // Pointing the client at a missing path makes the server answer with an error.
        TestSupport.serveFrom(RuntimeEnvironment.getApplication().getString(R.string.base_url) + "missing/");
        VideoListActivity activity = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        ContentHomeBinding home = activity.mBinding.appBarLayout.contentHome;
        TestSupport.waitFor(() -> home.layoutNoInternet.layoutTryAgain.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.progressVideoList.getVisibility());
        // After the failed load the spinner is hidden, and FLAG_NOT_TOUCHABLE must be cleared so
        // the window accepts touches again.
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }
}
