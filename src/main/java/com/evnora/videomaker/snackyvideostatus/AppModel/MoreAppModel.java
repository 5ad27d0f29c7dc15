/*
 * Gson model with three strings read from "name", "logo" and "url". A missing key leaves its
 * getter returning null.
 */
package com.evnora.videomaker.snackyvideostatus.AppModel;

import com.google.gson.annotations.SerializedName;

/** An app of the more-apps list. */
public class MoreAppModel {
    @SerializedName("name")
    private String name;
    @SerializedName("logo")
    private String logo;
    @SerializedName("url")
    private String url;

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getUrl() {
        return url;
    }
}
