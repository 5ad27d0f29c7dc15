package com.evnora.videomaker.snackyvideostatus.AppModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/** A story category (with its frames in data) or a single story frame. */
public class StoryModel implements Serializable {
    @SerializedName("name")
    private String name;
    @SerializedName("image")
    private String image;
    /**
     * Filled on a category with its frames; Gson leaves it null when the JSON has no data key, as
     * on a single frame.
     */
    @SerializedName("data")
    private ArrayList<StoryModel> data;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public ArrayList<StoryModel> getData() {
        return data;
    }
}
