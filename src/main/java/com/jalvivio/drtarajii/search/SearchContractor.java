/*
 * Two-way search contract: the presenter takes a keyword and a page token, and the view receives
 * either results with a token or an error message.
 */
package com.jalvivio.drtarajii.search;

import com.jalvivio.drtarajii.landing.object.VideoIdObject;

import java.util.List;

public interface SearchContractor {

    interface View {

        void onSearchResponse(List<VideoIdObject> response, String nextPage);
        void onSearchError(String message);
    }

    interface Presenter {
        void searchVideos( String keyword, String nextPage);
    }
}
