package com.evnora.videomaker.snackyvideostatus.AppModel;

/** A saved video of the user's creations. */
public class MyCreationVideoData {
    private String filePath;

    /**
     * Keeps the path exactly as passed; nothing here checks that the file exists.
     */
    public MyCreationVideoData(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }
}
