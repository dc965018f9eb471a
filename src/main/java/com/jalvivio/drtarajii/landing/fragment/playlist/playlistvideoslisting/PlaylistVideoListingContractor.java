/*
 * Pairs a presenter that fetches one playlist page by page token with a view receiving that page's
 * videos and next token, or an error.
 */
package com.jalvivio.drtarajii.landing.fragment.playlist.playlistvideoslisting;

import com.jalvivio.drtarajii.landing.object.VideoIdObject;

import java.util.List;

public interface PlaylistVideoListingContractor {

    interface Presenter {

        void requestPlaylistVideos(String playlistID, String nextPageToken);
    }

    interface View {
        void onResponse(List<VideoIdObject> listOfVideos, String next_page);

        void onFailure(String errorMessage);
    }

}
