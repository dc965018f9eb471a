/*
 * Loads a page of playlists in two network steps and hands the result to the view. requestData
 * fetches the playlists for a page token; if any come back, prepareVideoUrl joins their ids and
 * requestPlaylistDetails fetches their details, copying each item count onto the matching item
 * before calling onDataResponse. A failed request goes to onDataError, and an empty first answer
 * is reported as an empty list.
 */
package com.jalvivio.drtarajii.landing.fragment.playlist;

import android.app.Activity;
import android.util.Log;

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

public class PlayListPresenter implements PlaylistContractor.Presenter {
    Activity activity;
    PlaylistContractor.View view;

    /**
     * Holds the items of the latest list answer until their details arrive.
     */
    List<Item> mlist = new ArrayList<>();

    public PlayListPresenter(Activity activity, PlaylistContractor.View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void requestData(String pageToken) {

        // An empty pageToken gives a URL ending in "&pageToken=", which asks for the first page.
        new SetRequest().get(activity).set(AppController.get(activity).getService().requestUploadedVideos(URLs.GET_PLAYLIST + "&pageToken=" + pageToken)).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject object) {
                ResponseClass.VideosResponse response = AppController.get(activity).getGson().fromJson(object.toString(), ResponseClass.VideosResponse.class);

                // With an empty response the details request is skipped and an empty list is
                // reported at once.
                if (response.getResponse().size() != 0) {
                    // A new list for each answer, so a request still in flight keeps its own.
                    mlist = new ArrayList<>(response.getResponse());
                    prepareVideoUrl(response);
                } else {
                    view.onDataResponse(new ArrayList<Item>(), response.getNextPageToken());
                }
            }

            @Override
            public void OnError(String message, String error, int code) {
                view.onDataError(message);
            }
        });
    }


    private void prepareVideoUrl(ResponseClass.VideosResponse response) {
        // Never read as null: this method only runs for a non-empty response, so the loop sets it
        // at index 0.
        String videoIds = null;

        // joins the playlist ids into a single comma separated list
        for (int i = 0; i < response.getResponse().size(); i++) {
            if (i == 0) {
                videoIds = response.getResponse().get(i).getId().getPlaylistId();
            } else {
                // For ids a, b and c the result is "a, b, c"; the separator includes a space.
                videoIds = videoIds + ", " + response.getResponse().get(i).getId().getPlaylistId();
            }
        }

        requestPlaylistDetails(videoIds, response.getNextPageToken());
    }

    private void requestPlaylistDetails(String vIds, String token) {
        String url = URLs.PLAYLIST_DETAILS + vIds;
        // Captured now so the callback updates the items this request was made for, even if mlist
        // is replaced later.
        final List<Item> items = mlist;
        new SetRequest().get(activity).set(AppController.get(activity).getService().requestUploadedVideos(url)).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject object) {

                ResponseClass.VideosDetailResponse response = AppController.get(activity).getGson().fromJson(object.toString(), ResponseClass.VideosDetailResponse.class);
                try {
                    // Counts are matched by position: the i-th detail entry goes to the i-th item,
                    // so both answers must list the playlists in the same order.
                    for (int i = 0; i < items.size(); i++) {
                        items.get(i).getContentDetails().setItemCount(response.getResponse().get(i).getContentDetails().getItemCount());
                    }
                } catch (Exception ex) {
                    // An exception while copying, such as fewer detail entries than items, is only
                    // logged; the items are still delivered with the counts set before it.
                    Log.d("checker", "OnSuccess: " + ex.getMessage());
                }


                // token is the next page token from the first answer, passed on unchanged.
                view.onDataResponse(items,token);
            }

            @Override
            public void OnError(String message, String error, int code) {
                view.onDataError(message);
            }
        });
    }

}
