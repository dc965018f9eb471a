/*
 * Contract between the player screen and its presenter. The presenter fetches comment pages and
 * forwards navigation clicks; the view receives each non-empty page with its next token, or an
 * error message.
 */
package com.jalvivio.drtarajii.videoplayer;

import com.jalvivio.drtarajii.landing.object.VideoIdObject;

import java.util.List;

public interface VideoPlayerContractor
{
    interface View
    {
        void onNavigationClick(int position);
        void onCommentsResponse(List<VideoIdObject> comments, String nextPageToken);
        void onCommentsError(String error);
    }
    interface Presenter
    {
        void onNavigationClick(int position);
        void requestComments(String video_id, String next_page);
    }
}
