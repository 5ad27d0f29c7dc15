/*
 * Drives CategoryWiseVideoActivity against the local test server under Robolectric. Each test
 * opens the screen for category 9, waits for asynchronous loads, and compares the ids held by the
 * list adapter with ids fetched directly from the server. The tests cover switching sort order,
 * opening the player from a row, starting offline and then retrying, and both an error response
 * and an unreachable host ending the loading state.
 */
package com.evnora.videomaker.snackyvideostatus.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evnora.videomaker.snackyvideostatus.Adapter.Adapter_ListOfVideo;
import com.evnora.videomaker.snackyvideostatus.AppModel.ModelVideoList;
import com.evnora.videomaker.snackyvideostatus.AppModel.ModelVideoListDataByCategory;
import com.evnora.videomaker.snackyvideostatus.AppModel.VideoCategoryData;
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

import java.io.InputStreamReader;
import java.net.URL;
import java.util.List;
import java.util.stream.Collectors;

/** Category 9 (it holds the banned title) by sort order, offline retry, a server error or failure, pick into the player. */
@RunWith(RobolectricTestRunner.class)
public class CategoryWiseVideoActivityTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
        TestSupport.reset();
    }

    /** The server's ids for the order, with the banned title left out as the screen does. */
    static List<Integer> serverIds(String sort) throws Exception {
        // Builds the same request the screen is expected to make, from the app's base_url plus
        // category 9 and the sort; for example, "newest" gives
        // templates/category?category_id=9&sort=newest.
        URL url = new URL(RuntimeEnvironment.getApplication().getString(R.string.base_url) + "templates/category?category_id=9&sort=" + sort);
        // The ids keep the server's order. Any title containing "Lockdown" is dropped, and a null
        // title would throw here.
        return new Gson().fromJson(new InputStreamReader(url.openStream()), ModelVideoListDataByCategory.class).getData().getTemplatesList()
                .stream().filter(v -> !v.getTitle().contains("Lockdown")).map(ModelVideoList::getId).collect(Collectors.toList());
    }

    static List<Integer> shown(RecyclerView list) {
        // Reads the adapter's videoList directly; a null adapter throws and an adapter of another
        // type fails the cast, so callers wait for the adapter first.
        return ((Adapter_ListOfVideo) list.getAdapter()).videoList.stream().map(ModelVideoList::getId).collect(Collectors.toList());
    }

    static CategoryWiseVideoActivity start() {
        // The category object is parsed from JSON with id 9 and passed under the "categoryObject"
        // key, which is what the screen reads to choose its category.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryWiseVideoActivity.class)
                .putExtra("categoryObject", new Gson().fromJson("{\"id\":9,\"name\":\"Trending\"}", VideoCategoryData.class));
        // setup() runs create, start and resume, so the first load has already been requested when
        // this returns.
        return Robolectric.buildActivity(CategoryWiseVideoActivity.class, intent).setup().get();
    }

    @Test
    public void sortOrdersReloadWithoutBannedTitlesAndAPickOpensThePlayer() throws Exception {
        CategoryWiseVideoActivity activity = start();
        RecyclerView list = activity.mBinding.contentCategoryData.rvVideoList;
        // The load finishes on another thread, so waitFor polls until the screen installs an
        // adapter.
        TestSupport.waitFor(() -> list.getAdapter() != null);
        assertEquals(serverIds("newest"), shown(list));

        // The current adapter is kept so the wait below can tell that the sort change installed a
        // new one.
        RecyclerView.Adapter<?> newest = list.getAdapter();
        activity.mBinding.layoutOldest.performClick();
        // The test also waits for a laid-out holder at position 0, because the click below needs a
        // real item view.
        TestSupport.waitFor(() -> list.getAdapter() != newest && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals(serverIds("oldest"), shown(list));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Advancing time by 2100 ms lets any delayed work run before the started activity is
        // checked.
        TestSupport.idleFor(2100);
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        // The player receives the picked video as JSON under "video_object"; its id must match the
        // first shown id.
        assertEquals(shown(list).get(0).intValue(), new Gson().fromJson(player.getStringExtra("video_object"), ModelVideoList.class).getId());
    }

    @Test
    public void offlineStartLoadsNothingAndRetryLoadsOnceOnline() throws Exception {
        // The active network is saved so it can be restored later, then cleared so the screen
        // starts with no connection.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        CategoryWiseVideoActivity activity = start();
        RecyclerView list = activity.mBinding.contentCategoryData.rvVideoList;
        // With no connection no request is made, so no adapter is installed and the retry layout
        // is shown instead.
        assertNull(list.getAdapter());
        assertEquals(View.VISIBLE, activity.mBinding.contentCategoryData.layoutNoInternet.layoutTryAgain.getVisibility());

        // The saved network is restored before the retry tap, so the second attempt sees a
        // connection.
        shadowOf(cm).setActiveNetworkInfo(online);
        activity.mBinding.contentCategoryData.layoutNoInternet.btnTryAgain.performClick();
        TestSupport.waitFor(() -> list.getAdapter() != null);
        assertEquals(serverIds("newest"), shown(list));
    }

    @Test
    public void anErrorAnswerOrAFailedRequestEndsTheLoadingState() {
        // All requests now go under a path the test server answers with an error instead of data.
        TestSupport.serveFrom(RuntimeEnvironment.getApplication().getString(R.string.base_url) + "missing/");
        ContentHomeBinding answered = start().mBinding.contentCategoryData;
        // For an error answer the screen is expected to show the no-data text and hide the
        // spinner.
        TestSupport.waitFor(() -> answered.textNoData.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, answered.progressVideoList.getVisibility());

        // Port 1 on localhost refuses the connection, so this covers the failure path instead of
        // an error answer.
        TestSupport.serveFrom("http://localhost:1/");
        CategoryWiseVideoActivity failed = start();
        ContentHomeBinding content = failed.mBinding.contentCategoryData;
        TestSupport.waitFor(() -> content.layoutNoInternet.layoutTryAgain.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, content.progressVideoList.getVisibility());
        // After the failure, refreshing must be switched off again, or the wait below never ends
        // and the test times out.
        failed.callApi(true, failed.sort); // what pull-to-refresh runs
        TestSupport.waitFor(() -> !content.swipeVideoList.isRefreshing());
    }
}
