package com.jalvivio.drtarajii.base.retrofit;

import com.google.gson.annotations.SerializedName;
import com.jalvivio.drtarajii.landing.object.Item;
import com.jalvivio.drtarajii.landing.object.VideoIdObject;

import java.util.List;

/**
 * The API's list answers, as Gson reads them.
 */
public class ResponseClass {

    /**
     * A search answer: its items carry an id object.
     */
    public static class VideosResponse {
        @SerializedName("items")
        private List<Item> response;
        private String nextPageToken;

        public List<Item> getResponse() {
            return response;
        }

        public String getNextPageToken() {
            return nextPageToken;
        }
    }

    /**
     * A videos, playlists, playlistItems or commentThreads answer: its items carry a string id.
     */
    public static class VideosDetailResponse {
        @SerializedName("items")
        private List<VideoIdObject> response;
        private String nextPageToken;

        public List<VideoIdObject> getResponse() {
            return response;
        }

        public String getNextPageToken() {
            return nextPageToken;
        }
    }
}
