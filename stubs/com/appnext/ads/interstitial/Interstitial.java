// Stand-in for the Appnext SDK Interstitial: never has an ad; loadAd reports "No Ads" to the error callback
// on the main thread.
package com.appnext.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;

public class Interstitial {

    private OnAdError onAdError;

    public Interstitial(Context context, String placementId) {
    }

    public void setOnAdClosedCallback(OnAdClosed onAdClosed) {
    }

    public void setOnAdErrorCallback(OnAdError onAdError) {
        this.onAdError = onAdError;
    }

    public void setOnAdLoadedCallback(OnAdLoaded onAdLoaded) {
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (onAdError != null) {
                    onAdError.adError("No Ads");
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void showAd() {
    }
}
