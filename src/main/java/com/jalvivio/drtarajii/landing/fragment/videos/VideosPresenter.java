/*
 * Loads one page of videos in two steps. The first request returns the items and the next page
 * token. The second request fetches content details and statistics for those video ids. The
 * details are merged into the items by index, and the merged list goes to the view with the token.
 * A failure in either step, whether an error reply or an exception while parsing or merging,
 * reaches the view through onFailure instead.
 */
package com.jalvivio.drtarajii.landing.fragment.videos;

import android.app.Activity;
import android.util.Log;

import com.jalvivio.drtarajii.base.AppController;
import com.jalvivio.drtarajii.base.URLs;
import com.jalvivio.drtarajii.base.retrofit.OnResponse;
import com.jalvivio.drtarajii.base.retrofit.ResponseClass;
import com.jalvivio.drtarajii.base.retrofit.SetRequest;
import com.jalvivio.drtarajii.landing.object.Item;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class VideosPresenter implements VideosContractor.Presenter {
    Activity activity;
    VideosContractor.View view;
    /**
     * Replaced, not cleared, on each first-step answer.
     */
    List<Item> mlist = new ArrayList<>();

    public VideosPresenter(Activity activity, VideosContractor.View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void requestData(final String nextPageToken) {
        // The token is added as another query parameter, so GET_VIDEOS_LIST must already carry a
        // query string. An empty token gives "&pageToken=" with no value.
        new SetRequest().get(activity).set(AppController.get(activity).getService().requestUploadedVideos(URLs.GET_VIDEOS_LIST + "&pageToken=" + nextPageToken))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject jsonObject) {

                            try {
                                ResponseClass.VideosResponse response = AppController.get(activity).getGson().fromJson(jsonObject.toString(), ResponseClass.VideosResponse.class);
                                // A new list for each answer, so a request still in flight
                                // keeps its own. The fragment copies the items out.
                                mlist = new ArrayList<>(response.getResponse());
                                prepareVideoUrl(response);

                            } catch (Exception e) {
                                // Any exception while parsing, copying or building the detail
                                // request is reported with a fixed message, not the exception
                                // text.
                                Log.d("checker", "OnSuccess: " + e.getMessage());
                                view.onFailure("Failed, Try again Later!");
                            }
                    }

                    @Override
                    public void OnError(String message, String error, int code) {
                        // Transport or server errors pass their own message to the view unchanged.
                        view.onFailure(message);
                    }
                });
    }

    private void prepareVideoUrl(ResponseClass.VideosResponse response) {

        // Builds a comma-and-space separated id list. Items with ids A, B and C give "A, B, C",
        // and a single item gives just "A".
        String videoIds = null;
        for (int i = 0; i < response.getResponse().size(); i++) {
            if (i == 0)
                videoIds = response.getResponse().get(i).getId().getVideoId();
            else
                videoIds = videoIds + ", " + response.getResponse().get(i).getId().getVideoId();
        }
        // The next page token is passed along, so it reaches the view only after the details have
        // been merged.
        requestVideoDetails(videoIds,response.getNextPageToken());
        Log.d("checker", "prepareVideoUrl: " + videoIds);
    }

    public void requestVideoDetails(String videoIds,final String nextPage){
        // The ids, the API key and the part names contentDetails and statistics make up the query.
        String url = URLs.VIDEO_DETAIL_URL+videoIds+"&key="+URLs.GOOGLE_YOUTUBE_API_KEY+"&part=contentDetails,statistics";
        // Captures the list as it is now, so a later first-step answer that replaces mlist does
        // not change what this request fills in.
        final List<Item> items = mlist;

        new SetRequest().get(activity).set(AppController.get(activity).getService().requestUploadedVideos(url))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject jsonObject) {
                        try {
                            ResponseClass.VideosDetailResponse response = AppController.get(activity).getGson().fromJson(jsonObject.toString(), ResponseClass.VideosDetailResponse.class);
                            // Details are matched to items by index. The response must list the
                            // same videos, in the same order, and at least as many. An exception
                            // here reports a fixed message to the view.
                            for (int i = 0; i < items.size(); i++) {
                                items.get(i).setContentDetails(response.getResponse().get(i).getContentDetails());
                                items.get(i).setStatistics(response.getResponse().get(i).getStatistics());
                            }
                            // The same Item objects are delivered, now carrying details and
                            // statistics. The fragment appends them or replaces its list with
                            // them.
                            view.onResponse(items, nextPage);
                        } catch (Exception e) {
                            Log.d("checker", "video Detail Part Error: " + e.getMessage());
                            view.onFailure("Failed, Try again Later!");
                        }
                    }

                    @Override
                    public void OnError(String message, String error, int code) {
                        // Errors from the detail request reach the view the same way as errors
                        // from the first request.
                        view.onFailure(message);
                    }
                });

    }

}
