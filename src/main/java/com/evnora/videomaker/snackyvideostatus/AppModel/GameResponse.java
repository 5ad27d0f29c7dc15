/*
 * Gson model of the game-list reply: a "games" array whose entries each carry a name, an image
 * address and a page URL. Adapter_Game reads these values.
 */
package com.evnora.videomaker.snackyvideostatus.AppModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/** Reply of the game list. */
public class GameResponse {
    @SerializedName("games")
    private ArrayList<Game> games;

    /**
     * This is null when the reply has no "games" key, because Gson leaves absent fields unset.
     */
    public ArrayList<Game> getGames() {
        return games;
    }

    public static class Game implements Serializable {
        @SerializedName("name")
        private String name;
        @SerializedName("image")
        private String image;
        @SerializedName("url")
        private String url;

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getUrl() {
            return url;
        }
    }
}
