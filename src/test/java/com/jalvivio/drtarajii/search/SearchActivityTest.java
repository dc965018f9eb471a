/*
 * Runs SearchActivity under Robolectric. The first test checks that an empty box starts no
 * request, then searches three keywords, each time waiting for the loader to hide before reading
 * mlist. The second points AppController.API_URL_PROPERTY at port 1 on the loopback address before
 * building the activity, so the search fails. It then checks that the list is hidden and that the
 * back view finishes the activity.
 */
package com.jalvivio.drtarajii.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.jalvivio.drtarajii.AppTest;
import com.jalvivio.drtarajii.R;
import com.jalvivio.drtarajii.base.AppController;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SearchActivityTest extends AppTest {

    @Test
    public void listsTheMatchingVideosAndNothingForAnEmptyBoxOrNoHits() throws Exception {
        final SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        click(search.findViewById(R.id.img_search));
        pullToRefresh(search.swiper);
        // With nothing typed, neither the click nor the pull-to-refresh leaves anything loading.
        assertFalse(search.swiper.isRefreshing());
        assertEquals(View.GONE, search.loader.getVisibility());

        search.et_search.setText("yoga");
        search.findViewById(R.id.img_search).performClick();
        // The loader shows as soon as the click is handled, so its return to GONE marks the end of
        // the request.
        assertEquals(View.VISIBLE, search.loader.getVisibility());
        waitUntil(() -> search.loader.getVisibility() == View.GONE);
        assertEquals(4, search.mlist.size());
        assertEquals("PT45S", search.mlist.get(1).getContentDetails().getDuration());
        assertEquals("Yoga Breathing for Anxiety", search.mlist.get(1).getSnippet().getTitle());

        // A reserved URL character stays part of the keyword.
        search.et_search.setText("#1");
        click(search.findViewById(R.id.img_search));
        waitUntil(() -> search.loader.getVisibility() == View.GONE);
        assertEquals(1, search.mlist.size());
        assertEquals("Ask the Doctor: Viewer Questions #1", search.mlist.get(0).getSnippet().getTitle());

        search.et_search.setText("zzzz");
        click(search.findViewById(R.id.img_search));
        waitUntil(() -> search.loader.getVisibility() == View.GONE);
        // No hits still leaves the list visible; only the error path hides it.
        assertEquals(0, search.mlist.size());
        assertEquals(View.VISIBLE, search.recyclerView.getVisibility());
    }

    @Test
    public void anErrorHidesTheListAndBackCloses() throws Exception {
        System.setProperty(AppController.API_URL_PROPERTY, "http://127.0.0.1:1");
        final SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search.et_search.setText("yoga");
        click(search.findViewById(R.id.img_search));
        waitUntil(() -> search.loader.getVisibility() == View.GONE);
        assertEquals(View.GONE, search.recyclerView.getVisibility());

        click(search.findViewById(R.id.backer));
        assertTrue(search.isFinishing());
    }
}
