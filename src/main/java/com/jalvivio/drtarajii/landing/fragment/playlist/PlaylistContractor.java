/*
 * Pairs the playlist screen with its presenter: the presenter answers each requestData by calling
 * onDataResponse or onDataError on the view.
 */
package com.jalvivio.drtarajii.landing.fragment.playlist;

import com.jalvivio.drtarajii.landing.object.Item;

import java.util.List;

public interface PlaylistContractor {
    interface View {
        void onDataResponse(List<Item> list, String nextPageToken);

        void onDataError(String message);
    }

    interface Presenter {
        void requestData(String pageToken);
    }
}
