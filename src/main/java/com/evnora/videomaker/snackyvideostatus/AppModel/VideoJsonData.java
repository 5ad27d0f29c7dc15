/*
 * Each object is filled once by the constructor, and no setter follows. The getters return the
 * same JSONArray objects that were passed in, so a change made through getPreFix or getPostFix is
 * seen by everyone holding this object.
 */
package com.evnora.videomaker.snackyvideostatus.AppModel;

import org.json.JSONArray;

/** A static video input of a template's python.json. */
public class VideoJsonData {
    private String name;
    private String videoPath;
    private JSONArray preFix;
    private JSONArray postFix;

    public VideoJsonData(String name, String videoPath, JSONArray preFix, JSONArray postFix) {
        this.name = name;
        this.videoPath = videoPath;
        this.preFix = preFix;
        this.postFix = postFix;
    }

    public String getName() {
        return name;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public JSONArray getPreFix() {
        return preFix;
    }

    public JSONArray getPostFix() {
        return postFix;
    }
}
