/*
 * A lazily created singleton keeps the shared lists and a URL string in public fields that any
 * screen can read or replace. The lists start empty, while modelVideoList and URl start null.
 * Callers reach it through getInstance. isvpn both reports and acts: on a VPN network it starts
 * VpnNetworkActivity from the given activity before returning true.
 */
package com.evnora.videomaker.snackyvideostatus.Extra;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.evnora.videomaker.snackyvideostatus.Activity.VpnNetworkActivity;
import com.evnora.videomaker.snackyvideostatus.AppModel.GameResponse;
import com.evnora.videomaker.snackyvideostatus.AppModel.ModelVideoList;
import com.evnora.videomaker.snackyvideostatus.AppModel.ModelVideoListData;
import com.evnora.videomaker.snackyvideostatus.AppModel.StoryModel;
import com.evnora.videomaker.snackyvideostatus.AppModel.VideoCategoryData;

import java.util.ArrayList;

/** Single holder of the lists the screens share, so a list loaded once is shown again without a request. */
public class InstantClass {
    private static InstantClass instance;

    public ArrayList<ModelVideoList> videoLists = new ArrayList<>();
    public ArrayList<VideoCategoryData> categoryList = new ArrayList<>();
    public ModelVideoListData modelVideoList;
    public String URl;
    public ArrayList<GameResponse.Game> arrayGame = new ArrayList<>();
    public ArrayList<StoryModel> arrayCatWise = new ArrayList<>();

    /**
     * Creates the instance on the first call and returns that same object afterwards, so every
     * field above is shared by all callers.
     */
    public static InstantClass getInstance() {
        if (instance == null) {
            instance = new InstantClass();
        }
        return instance;
    }

    /** True when the active network goes through a VPN; then the VPN screen is opened. */
    public boolean isvpn(Activity activity) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // capabilities can be null, for example when no network is active; the null check below
        // then yields false without opening any screen.
        NetworkCapabilities capabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
        // Only the VPN transport counts, so a Wi-Fi or cellular network without a VPN returns
        // false.
        if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
            activity.startActivity(new Intent(activity, VpnNetworkActivity.class));
            return true;
        }
        return false;
    }
}
