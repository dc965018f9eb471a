/*
 * Runs a search in two network calls: the keyword search yields video ids, which are joined and
 * sent to a detail request whose full records reach the view. A failure in either call goes to
 * onSearchError with its message, and the page token passed in is handed back unchanged with the
 * results. A search with no hits skips the detail call and delivers an empty list.
 */
package com.jalvivio.drtarajii.search;

import android.app.Activity;
import android.net.Uri;

import com.jalvivio.drtarajii.base.AppController;
import com.jalvivio.drtarajii.base.URLs;
import com.jalvivio.drtarajii.base.retrofit.OnResponse;
import com.jalvivio.drtarajii.base.retrofit.ResponseClass;
import com.jalvivio.drtarajii.base.retrofit.SetRequest;
import com.jalvivio.drtarajii.landing.object.Item;
import com.jalvivio.drtarajii.landing.object.VideoIdObject;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class SearchPresenter implements SearchContractor.Presenter {

    SearchContractor.View view;
    Activity activity;

    public SearchPresenter(SearchContractor.View view,  Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    @Override
    public void searchVideos(String keyword, final String next_page) {


        // The encoded keyword and the page token are appended to the search URL; an empty token
        // asks for the first page.
        new SetRequest().get(activity).set(AppController.get(activity).getService().requestUploadedVideos(URLs.SEARCH_VIDEOS + Uri.encode(keyword) + "&pageToken=" + next_page)).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject object) {

                ResponseClass.VideosResponse response = AppController.get(activity).getGson().fromJson(object.toString(), ResponseClass.VideosResponse.class);

                // No hits means there are no ids to look up, so the view gets an empty list right
                // away, with the same token.
                if (response.getResponse().size() != 0) {
                    manageVideoIds(response.getResponse(), next_page);
                } else {
                    view.onSearchResponse(new ArrayList<VideoIdObject>(), next_page);
                }
            }

            @Override
            public void OnError(String message, String error, int code) {
                view.onSearchError(message);
            }
        });
    }

    // Joins the video ids of the search hits into one comma separated list
    public void manageVideoIds(List<Item> mlist, String next_page) {
        // For ids x, y and z the loop yields "x,y,z": the first id starts the string and each
        // later one is prefixed with a comma, so there is no leading or trailing comma.
        String videoIDS = "";

        for (int i = 0; i < mlist.size(); i++) {

            if (i == 0) {
                videoIDS = mlist.get(i).getId().getVideoId();
            } else {
                videoIDS = videoIDS + "," + mlist.get(i).getId().getVideoId();
            }
        }

        requestVideoDetails(videoIDS, next_page);
    }

    public void requestVideoDetails(String videoIDS, final String next_page) {

        // The joined ids go into the detail URL together with the key and the snippet,
        // contentDetails and statistics parts, which SearchAdapter reads for every row.
        videoIDS = URLs.VIDEO_DETAIL_URL + videoIDS + "&key=" + URLs.GOOGLE_YOUTUBE_API_KEY + "&part=snippet,contentDetails,statistics";

        new SetRequest().get(activity).set(AppController.get(activity).getService().requestUploadedVideos(videoIDS)).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject object) {

                ResponseClass.VideosDetailResponse response = AppController.get(activity).getGson().fromJson(object.toString(), ResponseClass.VideosDetailResponse.class);

                List<VideoIdObject> videos = new ArrayList<>();
                // Copied into a fresh list before it is handed to the view.
                videos.addAll(response.getResponse());
                view.onSearchResponse(videos, next_page);
            }

            @Override
            public void OnError(String message, String error, int code) {
                view.onSearchError(message);
            }
        });
    }
}
