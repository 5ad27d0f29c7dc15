package com.evnora.videomaker.snackyvideostatus.AppModel;

import com.google.gson.annotations.SerializedName;

/** An own-promotion banner: its picture and the address it opens. */
public class BannerAd {
    /**
     * Gson fills both fields from the keys "banner" and "url". A missing key leaves its field
     * null.
     */
    @SerializedName("banner")
    private String banner;
    @SerializedName("url")
    private String url;

    public String getBanner() {
        return banner;
    }

    public String getUrl() {
        return url;
    }
}
