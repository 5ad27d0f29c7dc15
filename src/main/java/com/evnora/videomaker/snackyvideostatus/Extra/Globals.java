package com.evnora.videomaker.snackyvideostatus.Extra;

import android.content.res.Resources;

/** Unit conversion for sizes set in code. */
public class Globals {
    /** dp to pixels with the display's density. */
    public static int getDensity(double dp) {
        // The cast truncates toward zero: 1.5 dp at density 2.75 is 4.125, giving 4 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
