/*
 * Uses the same "data" wrapper as ModelVideoListData, but it holds only a "templates" array of
 * ModelVideoList.
 */
package com.evnora.videomaker.snackyvideostatus.AppModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** Reply of the template list of one category. */
public class ModelVideoListDataByCategory {
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("templates")
        private ArrayList<ModelVideoList> templatesList;

        /**
         * This is null when the "templates" key is absent from the reply.
         */
        public ArrayList<ModelVideoList> getTemplatesList() {
            return templatesList;
        }
    }
}
