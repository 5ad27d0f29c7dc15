// Stand-in for ExoPlayer 2 Util: the user-agent helper the app calls.
package com.google.android.exoplayer2.util;

import android.content.Context;
import android.os.Build;

public final class Util {

    private Util() {
    }

    /**
     * Omits the app version and ExoPlayerLib part, unlike ExoPlayer.
     */
    public static String getUserAgent(Context context, String applicationName) {
        return applicationName + " (Linux; Android " + Build.VERSION.RELEASE + ")";
    }
}
