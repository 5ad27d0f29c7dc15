package com.evnora.videomaker.snackyvideostatus.AppModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A template category; drawableCount picks the tile background and is not part of the JSON. */
public class VideoCategoryData implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    /**
     * Has no SerializedName, so Gson still matches a key of this exact name if one appears;
     * otherwise it stays 0 until set.
     */
    private int drawableCount;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getDrawableCount() {
        return drawableCount;
    }

    public void setDrawableCount(int drawableCount) {
        this.drawableCount = drawableCount;
    }
}
