/*
 * Reports whether the active network is connected. No active network gives false; otherwise the
 * result comes from isConnected, so a network that is still connecting also gives false.
 */
package com.evnora.videomaker.snackyvideostatus.Extra;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Network check used before loading lists. */
public class Utils {
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
