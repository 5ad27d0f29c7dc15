/*
 * Holds one picture slot: its name, its width and height, the template's own image file path, and
 * two JSONArrays kept exactly as parsed. selectedPath is the only field that changes after
 * construction. Adapter_ImageList shows it in place of imagePath once it is non-null.
 */
package com.evnora.videomaker.snackyvideostatus.AppModel;

import org.json.JSONArray;

/** A picture slot of a template's python.json; selectedPath is the picture the user put there. */
public class ImageJsonData {
    private String name;
    private int width;
    private int height;
    private String imagePath;
    private JSONArray prefix;
    private JSONArray postfix;
    /**
     * This is null until a picture is chosen, because the constructor does not set it.
     */
    private String selectedPath;

    public ImageJsonData(String name, int width, int height, String imagePath, JSONArray prefix, JSONArray postfix) {
        this.name = name;
        this.width = width;
        this.height = height;
        this.imagePath = imagePath;
        this.prefix = prefix;
        this.postfix = postfix;
    }

    public String getName() {
        return name;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getImagePath() {
        return imagePath;
    }

    public JSONArray getPrefix() {
        return prefix;
    }

    public JSONArray getPostfix() {
        return postfix;
    }

    public String getSelectedPath() {
        return selectedPath;
    }

    /**
     * Null is accepted and makes Adapter_ImageList fall back to imagePath on the next bind.
     */
    public void setSelectedPath(String selectedPath) {
        this.selectedPath = selectedPath;
    }
}
