package com.evnora.videomaker.snackyvideostatus.AppModel;

import java.io.Serializable;

/** One short video of the short-video feed. */
public class videoinfo implements Serializable {
    /**
     * Gson fills these public fields by their exact names, so renaming one breaks parsing of that
     * key.
     */
    public String thumbnail_original;
    public String thumbnail;
    public String user;
    public String video_url;
}
