/*
 * Gson maps the template-list keys onto these fields, e.g. "zip_url" to zipUrl and "is_hot" to
 * isHot. An absent number stays 0 and an absent boolean stays false. VideoPlayerActivity passes
 * instances between activities as a JSON string in the "video_object" extra.
 */
package com.evnora.videomaker.snackyvideostatus.AppModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One video template from the server's template list. */
public class ModelVideoList implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("zip")
    private String zip;
    /**
     * VideoPlayerActivity takes the template folder name from the last path segment of this URL,
     * e.g. ".../love.zip" gives "love". It also downloads the archive from this URL.
     */
    @SerializedName("zip_url")
    private String zipUrl;
    @SerializedName("thumb_url")
    private String thumbUrl;
    /**
     * This is parsed with Uri.parse and fed to the preview player in VideoPlayerActivity.
     */
    @SerializedName("video_url")
    private String videoUrl;
    @SerializedName("width")
    private int width;
    @SerializedName("height")
    private int height;
    @SerializedName("is_hot")
    private boolean isHot;
    @SerializedName("is_new")
    private boolean isNew;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getZip() {
        return zip;
    }

    public String getZipUrl() {
        return zipUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean getIsHot() {
        return isHot;
    }

    public boolean getIsNew() {
        return isNew;
    }
}
