// Stand-in for the Appnext SDK BannerListener: empty callbacks to override.
package com.appnext.banners;

import com.appnext.core.AppnextError;

public class BannerListener {

    public void onAdLoaded(String bannerId) {
    }

    public void onAdClicked() {
    }

    public void onError(AppnextError error) {
    }

    public void adImpression() {
    }
}
