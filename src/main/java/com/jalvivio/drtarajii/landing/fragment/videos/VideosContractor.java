/*
 * Defines the two sides of the video list screen: the view receives pages or errors, and the
 * presenter fetches pages.
 */
package com.jalvivio.drtarajii.landing.fragment.videos;

import com.jalvivio.drtarajii.landing.object.Item;

import java.util.List;

public interface VideosContractor {
    interface View {

        void onResponse(List<Item> list, String nextPageToken);

        void onFailure(String message);

    }

    interface Presenter {
        void requestData(String nextPage);
    }
}
