/*
 * Gson model of a reply whose "data" object holds a "templates" array of ModelVideoList and a
 * "categories" array of VideoCategoryData.
 */
package com.evnora.videomaker.snackyvideostatus.AppModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** Reply of the template list: the templates and the categories. */
public class ModelVideoListData {
    @SerializedName("data")
    private Data data;

    /**
     * This is null when the reply carries no "data" object, and so are both lists when their keys
     * are missing.
     */
    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("templates")
        private ArrayList<ModelVideoList> templatesList;
        @SerializedName("categories")
        private ArrayList<VideoCategoryData> categoriesList;

        public ArrayList<ModelVideoList> getTemplatesList() {
            return templatesList;
        }

        public ArrayList<VideoCategoryData> getCategoriesList() {
            return categoriesList;
        }
    }
}
