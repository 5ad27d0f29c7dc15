/*
 * Runs HomeActivity against the local test server and compares its rows with a direct API fetch.
 * It also checks where each button leads, the exit confirmation round trip, that an error response
 * closes the loading dialog, and that a VPN transport on the active network opens
 * VpnNetworkActivity without loading data. Loaded data is read back from the InstantClass
 * singleton and the static Constant flags.
 */
package com.evnora.videomaker.snackyvideostatus.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import androidx.recyclerview.widget.RecyclerView;

import com.evnora.videomaker.snackyvideostatus.AppModel.ModelVideoListData;
import com.evnora.videomaker.snackyvideostatus.Extra.Constant;
import com.evnora.videomaker.snackyvideostatus.Extra.InstantClass;
import com.evnora.videomaker.snackyvideostatus.GetData.APIClient;
import com.evnora.videomaker.snackyvideostatus.GetData.APIInterface;
import com.evnora.videomaker.snackyvideostatus.R;
import com.evnora.videomaker.snackyvideostatus.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** Home, also on a server error, and the VPN block on Home. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
        TestSupport.reset();
    }

    private static HomeActivity loadedHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The game row's adapter is used as the signal that loading has finished.
        TestSupport.waitFor(() -> ((RecyclerView) home.findViewById(R.id.rvGame)).getAdapter() != null);
        return home;
    }

    private static int count(Activity activity, int id) {
        // Throws if the list has no adapter yet, so callers reach this only after loading.
        return ((RecyclerView) activity.findViewById(id)).getAdapter().getItemCount();
    }

    private static String clickAndNext(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Advancing time by 2100 ms lets a delayed start run before the next started activity is
        // read.
        TestSupport.idleFor(2100);
        // The short class name is relative to the app package, for example
        // ".Activity.ReelVideoListActivity".
        return shadowOf(activity).getNextStartedActivity().getComponent().getShortClassName();
    }

    @Test
    public void rowsFillFromTheServerWithTheNinthCategoryFirstAndBannedTitlesDropped() throws Exception {
        // The same "newest" data is fetched synchronously through the app's own API client, so the
        // expected values come from the server instead of being hard-coded.
        ModelVideoListData.Data raw = APIClient.getClient().create(APIInterface.class).getVideoList("newest").execute().body().getData();
        HomeActivity home = loadedHome();

        // The category at index 8 (the ninth) is moved to the front, so the server's first
        // category becomes second.
        assertEquals(raw.getCategoriesList().get(8).getId(), InstantClass.getInstance().categoryList.get(0).getId());
        assertEquals(raw.getCategoriesList().get(0).getId(), InstantClass.getInstance().categoryList.get(1).getId());
        // The category count is unchanged, so the step above only reorders.
        assertEquals(raw.getCategoriesList().size(), count(home, R.id.rvCategory));
        // Exactly one template is dropped: the one whose title contains "Lockdown".
        assertEquals(raw.getTemplatesList().size() - 1, InstantClass.getInstance().videoLists.size());
        InstantClass.getInstance().videoLists.forEach(v -> assertFalse(v.getTitle().contains("Lockdown")));
        // These are fixed counts for the served test data, unlike the other rows, which are
        // checked against the fetch.
        assertEquals(11, count(home, R.id.rvVideo));
        assertEquals(3, count(home, R.id.rvStoryCategory));
        int stories = count(home, R.id.rvStory);
        assertEquals(InstantClass.getInstance().arrayCatWise.size(), stories);
        // A second Home must not add the stories again to the shared list, or the count would
        // double.
        assertEquals(stories, count(loadedHome(), R.id.rvStory)); // Home made again, as after a rotation
        assertEquals(InstantClass.getInstance().arrayGame.size(), count(home, R.id.rvGame));
        // This keeps the equality above from passing as zero equals zero.
        assertFalse(InstantClass.getInstance().arrayGame.isEmpty());
    }

    @Test
    public void buttonsOpenTheirScreensAndBackAsksBeforeExiting() {
        HomeActivity home = loadedHome();
        assertEquals(".Activity.ReelVideoListActivity", clickAndNext(home, R.id.btn_hot_video));
        // The hot-video and short-video buttons open the same screen; only the static
        // Constant.IsHot flag tells them apart.
        assertTrue(Constant.IsHot);
        assertEquals(".Activity.ReelVideoListActivity", clickAndNext(home, R.id.btn_tiktokvideo));
        assertFalse(Constant.IsHot);
        assertEquals(".Activity.MyCreationActivity", clickAndNext(home, R.id.btncreation));
        assertEquals(".Activity.FunPlayerActivity", clickAndNext(home, R.id.btn_funnyvideo));
        assertEquals(".Activity.VideoCategoryListActivity", clickAndNext(home, R.id.tvSeeVideoCat));
        assertEquals(".Activity.StoryCategoryListActivity", clickAndNext(home, R.id.tvCatAll));

        home.onBackPressed();
        // Back does not finish Home; it starts ExitAppActivity for a result.
        Intent exit = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(ExitAppActivity.class.getName(), exit.getComponent().getClassName());
        // A cancelled result keeps Home open, and an OK result finishes it.
        shadowOf(home).receiveResult(exit, Activity.RESULT_CANCELED, null);
        assertFalse(home.isFinishing());
        shadowOf(home).receiveResult(exit, Activity.RESULT_OK, null);
        assertTrue(home.isFinishing());
    }

    @Test
    public void anErrorAnswerClosesTheLoadingDialogAndLeavesTheRowsEmpty() {
        TestSupport.serveFrom(org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.base_url) + "missing/");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The wait passes only once the loading dialog has been dismissed after the error answer.
        TestSupport.waitFor(() -> !home.progressDialog.isShowing());
        assertNull(((RecyclerView) home.findViewById(R.id.rvVideo)).getAdapter());
    }

    @Test
    public void vpnNetworkOpensTheVpnScreenAndLoadsNothing() {
        ConnectivityManager cm = (ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The capabilities are built with a VPN transport and set on the current active network,
        // so Home sees a VPN connection.
        NetworkCapabilities vpn = ShadowNetworkCapabilities.newInstance();
        shadowOf(vpn).addTransportType(NetworkCapabilities.TRANSPORT_VPN);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), vpn);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // A short idle lets Home check the network and start the VPN screen.
        TestSupport.idleFor(500);
        assertEquals(VpnNetworkActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Both the shared list and the video row stay empty, which shows no request result was
        // applied.
        assertTrue(InstantClass.getInstance().videoLists.isEmpty());
        assertNull(((RecyclerView) home.findViewById(R.id.rvVideo)).getAdapter());
    }
}
