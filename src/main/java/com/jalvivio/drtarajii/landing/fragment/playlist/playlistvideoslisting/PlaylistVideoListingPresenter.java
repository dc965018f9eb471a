/*
 * Fetches one playlist page in two chained requests. The first lists the playlist items and keeps
 * those with thumbnails. The second fetches content details and statistics for their video ids,
 * and copies them onto those items before the view gets them with the next page token. An error
 * from either request, or an exception while merging details, ends in view.onFailure instead.
 */
package com.jalvivio.drtarajii.landing.fragment.playlist.playlistvideoslisting;

import android.app.Activity;
import android.util.Log;

import com.jalvivio.drtarajii.base.AppController;
import com.jalvivio.drtarajii.base.URLs;
import com.jalvivio.drtarajii.base.retrofit.OnResponse;
import com.jalvivio.drtarajii.base.retrofit.ResponseClass;
import com.jalvivio.drtarajii.base.retrofit.SetRequest;
import com.jalvivio.drtarajii.landing.object.VideoIdObject;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class PlaylistVideoListingPresenter implements PlaylistVideoListingContractor.Presenter {

    PlaylistVideoListingContractor.View view;
    Activity activity;
    /**
     * Replaced on each non-empty page, so a request still in flight keeps its own. The view copies
     * it with addAll.
     */
    List<VideoIdObject> mlist = new ArrayList<>();

    public PlaylistVideoListingPresenter(Activity activity, PlaylistVideoListingContractor.View view) {

        this.activity = activity;
        this.view = view;

    }


    @Override
    public void requestPlaylistVideos(String playlistID, String nextPageToken) {


        // The playlist id and page token are appended to the base URL; the activity passes an
        // empty token for the first page.
        new SetRequest().get(activity).set(AppController.get(activity).getService().requestUploadedVideos(URLs.GET_PLAYLIST_VIDEOS + playlistID + "&pageToken=" + nextPageToken)).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject jsonObject) {
                ResponseClass.VideosDetailResponse response = AppController.get(activity).getGson().fromJson(jsonObject.toString(), ResponseClass.VideosDetailResponse.class);
                // An empty page is reported as an empty list.
                if (response.getResponse().size() != 0) {
                    mlist = new ArrayList<>();
                    for (int i = 0; i < response.getResponse().size(); i++) {
                        // Items without thumbnails are dropped, because the adapter reads a
                        // thumbnail URL for every row.
                        if (response.getResponse().get(i).getSnippet().getThumbnails() != null) {
                            mlist.add(response.getResponse().get(i));
                        }

                    }
                    Log.d("sizing", "video items size : " + mlist.size());

                    prepareVideoUrl(response.getNextPageToken());

                } else {
                    // An empty page still reports its token, so the view clears the list on a
                    // first-page request or appends nothing when paging.
                    view.onResponse(new ArrayList<VideoIdObject>(), response.getNextPageToken());
                }
            }

            @Override
            public void OnError(String errorMessage, String errorModel, int code) {
                view.onFailure(errorMessage);
            }
        });


    }

    /**
     * Joins the kept items' video ids with ", ": items a, b, c give "a, b, c". If every item was
     * dropped, videoIds stays null and the text "null" goes into the details URL.
     */
    private void prepareVideoUrl(String next_page) {

        String videoIds = null;

        for (int i = 0; i < mlist.size(); i++) {

            if (i == 0)
                videoIds = mlist.get(i).getSnippet().getResourceId().getVideoId();
            else
                videoIds = videoIds + ", " + mlist.get(i).getSnippet().getResourceId().getVideoId();

        }

        requestVideoDetails(videoIds, next_page);
        Log.d("checker", "prepareVideoUrl: " + videoIds);
    }


    /**
     * videoId holds the joined id list from prepareVideoUrl, and both contentDetails and
     * statistics are requested for all of them in one call.
     */
    public void requestVideoDetails(String videoId, String next_page) {

        String videoDetailURL = URLs.VIDEO_DETAIL_URL + videoId + "&key=" + URLs.GOOGLE_YOUTUBE_API_KEY + "&part=contentDetails,statistics";
        // Held in a final local so the callback fills the items of this request even if another
        // page has since replaced the field.
        final List<VideoIdObject> items = mlist;

        new SetRequest().get(activity).set(AppController.get(activity).getService().requestUploadedVideos(videoDetailURL)).start(new OnResponse() {
            @Override
            public void OnSuccess(JsonObject jsonObject) {
                try {
                    ResponseClass.VideosDetailResponse response = AppController.get(activity).getGson().fromJson(jsonObject.toString(), ResponseClass.VideosDetailResponse.class);
                    Log.d("sizing", "video details size : " + response.getResponse().size());

                    // Details are matched by index, so the response must list one entry per id in
                    // the same order. If it returns fewer, get(i) throws and the catch below reports a
                    // failure to the view.
                    for (int i = 0; i < items.size(); i++) {
                        items.get(i).setContentDetails(response.getResponse().get(i).getContentDetails());
                        items.get(i).setStatistics(response.getResponse().get(i).getStatistics());
                    }
                    view.onResponse(items, next_page);

                } catch (Exception ex) {
                    Log.d("checker", "video Detail Part Error: " + ex.getMessage());
                    view.onFailure("Failed, Try again Later!");
                }
            }

            @Override
            public void OnError(String errorMessage, String errorModel, int code) {
                view.onFailure(errorMessage);
            }
        });


    }


}
