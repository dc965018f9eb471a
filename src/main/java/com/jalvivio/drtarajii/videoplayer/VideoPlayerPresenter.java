/*
 * Fetches comment pages for a video through the app's request helper and hands each result to the
 * view. A non-empty page goes to onCommentsResponse and an empty page or failure goes to
 * onCommentsError. Navigation clicks are passed straight back to the view.
 */
package com.jalvivio.drtarajii.videoplayer;

import android.app.Activity;

import com.jalvivio.drtarajii.base.AppController;
import com.jalvivio.drtarajii.base.URLs;
import com.jalvivio.drtarajii.base.retrofit.OnResponse;
import com.jalvivio.drtarajii.base.retrofit.ResponseClass;
import com.jalvivio.drtarajii.base.retrofit.SetRequest;
import com.google.gson.JsonObject;

public class VideoPlayerPresenter implements VideoPlayerContractor.Presenter
{

    /**
     * Used as the context for the request and for the AppController lookups of the service and
     * Gson.
     */
    Activity activity;
    VideoPlayerContractor.View view;

    public VideoPlayerPresenter(VideoPlayerContractor.View view, Activity activity)
    {
        this.view = view;
        this.activity = activity;
    }

    @Override
    public void onNavigationClick(int position) {
        // Forwards straight back to the view, which changes the selection and restarts the screen.
        view.onNavigationClick(position);
    }

    @Override
    public void requestComments(String video_id, String next_page)
    {
        new SetRequest()
                .get(activity)
                .set(AppController.get(activity).getService().requestUploadedVideos(URLs.GET_COMMENTS + video_id + "&pageToken="+next_page))
                .start(new OnResponse() {
                    @Override
                    public void OnSuccess(JsonObject jsonObject) {
                        // Re-serializes the JsonObject and parses it with the app's shared Gson
                        // into the response type.
                        ResponseClass.VideosDetailResponse response = AppController.get(activity).getGson().fromJson(jsonObject.toString(), ResponseClass.VideosDetailResponse.class);

                        // An empty page goes to the error path with "No Comments Found", so the
                        // view never receives an empty list and its stored token is left
                        // unchanged.
                        if (response.getResponse().size() != 0) {
                            view.onCommentsResponse(response.getResponse(),response.getNextPageToken());
                        } else {
                            view.onCommentsError("No Comments Found");
                        }
                    }
                    @Override
                    public void OnError(String message, String error, int code) {
                        // Only the message reaches the view; the error body and code are dropped.
                        view.onCommentsError(message);
                    }
                });
    }

}
