/*
 * Drives the landing screen against the local API server that AppTest starts. The tests cover the
 * tab titles and search, the videos tab's first page, paging, refresh and player launch, and
 * requests that fail on an unreachable port. They also cover the playlists tab with its counts and
 * an empty page. Each test builds a fresh LandingActivity and runs the main looper until the
 * answers arrive.
 */
package com.jalvivio.drtarajii.landing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalvivio.drtarajii.AppTest;
import com.jalvivio.drtarajii.R;
import com.jalvivio.drtarajii.base.AppController;
import com.jalvivio.drtarajii.landing.fragment.playlist.PlayListFragment;
import com.jalvivio.drtarajii.landing.fragment.playlist.PlayListPresenter;
import com.jalvivio.drtarajii.landing.fragment.videos.VideosAdapter;
import com.jalvivio.drtarajii.landing.fragment.videos.VideosFragment;
import com.jalvivio.drtarajii.landing.object.Item;
import com.jalvivio.drtarajii.search.SearchActivity;
import com.jalvivio.drtarajii.videoplayer.VideoPlayerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

public class LandingActivityTest extends AppTest {

    @Test
    public void showsTheVideosAndPlaylistsTabsAndOpensSearch() {
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
        assertEquals("Videos", landing.viewPager.getAdapter().getPageTitle(0));
        assertEquals("Playlists", landing.viewPager.getAdapter().getPageTitle(1));
        // Both fragments exist right after setup because the pager also creates the page next to
        // the current one.
        assertTrue(landing.getSupportFragmentManager().getFragments().get(0) instanceof VideosFragment);
        assertTrue(landing.getSupportFragmentManager().getFragments().get(1) instanceof PlayListFragment);

        click(landing.findViewById(R.id.img_search));
        assertEquals(SearchActivity.class.getName(), shadowOf(landing).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void videosTabShowsRowsRefreshesAndPagesOnAndOpensThePlayer() throws Exception {
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
        VideosFragment videos = loadedVideosTab(landing);
        View tab = videos.getView();
        final RecyclerView list = tab.findViewById(R.id.recyclerView);
        // The first request fills 20 rows, and rows 19 and later are the ones that trigger paging
        // below.
        assertEquals(20, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("01:02:03", text(row, R.id.tv_video_duration));
        assertEquals("Ask the Doctor: Viewer Questions #1", text(row, R.id.tv_title));
        // Pins the view count format that rows build from the statistics string.
        assertEquals("19.0 k Views", text(row, R.id.tv_views_count));
        // Only checks that publishedAt was turned into an age other than this text, because the
        // exact age depends on the clock.
        assertNotEquals("Moments ago", text(row, R.id.tv_timeago));
        ImageView thumbnail = row.findViewById(R.id.img_video);
        // The thumbnail loads after the row is bound, so this waits for it.
        waitUntil(() -> thumbnail.getDrawable() != null);

        // Showing row 19, the last of 20, makes the scroll listener request the next page. A count
        // of 25 means that page added 5 rows.
        list.scrollToPosition(19);
        waitUntil(() -> list.getAdapter().getItemCount() == 25);
        list.scrollToPosition(24);
        // Shows the last row again and waits for the bottom loader to be hidden; the count then
        // confirms no rows came past 25.
        waitUntil(() -> tab.findViewById(R.id.pagenationLoader).getVisibility() == View.GONE);
        assertEquals(25, list.getAdapter().getItemCount());

        clickRow(list, 3);
        Intent player = shadowOf(landing).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        // The player gets the tapped position and every loaded row, including the paged ones, not
        // only the first 20.
        assertEquals(3, player.getIntExtra("position", -1));
        assertEquals(25, ((List<Item>) player.getSerializableExtra("list")).size());

        final SwipeRefreshLayout swiper = tab.findViewById(R.id.swiper);
        pullToRefresh(swiper);
        waitUntil(() -> !swiper.isRefreshing());
        // A refresh drops the paged rows and goes back to the 20 rows of the first page.
        assertEquals(20, list.getAdapter().getItemCount());

        // Fewer than 10 rows never ask for the next page, token or not.
        List<Item> five = new ArrayList<>(((VideosAdapter) list.getAdapter()).getModifyList().subList(0, 5));
        // Calls onResponse as an answer would, so the list becomes these 5 rows with next token
        // p5.
        videos.onResponse(five, "p5");
        list.scrollToPosition(4);
        shadowOf(Looper.getMainLooper()).idle();
        // Even with the last row shown and a token present, the bottom loader stays hidden and no
        // rows are added.
        assertEquals(View.GONE, tab.findViewById(R.id.pagenationLoader).getVisibility());
        assertEquals(5, list.getAdapter().getItemCount());

        // A refresh pulled while the next page loads still replaces the rows.
        pullToRefresh(swiper);
        waitUntil(() -> !swiper.isRefreshing());
        // Keeps the first row's object so that a replaced list can be told from the old one.
        Item first = ((VideosAdapter) list.getAdapter()).getModifyList().get(0);
        // A large scroll reaches the last row, so the next page request starts and the bottom
        // loader becomes visible.
        list.scrollBy(0, 100000);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.pagenationLoader).getVisibility());
        pullToRefresh(swiper);
        waitUntil(() -> !swiper.isRefreshing());
        // A different object at row 0 shows that the refresh answer replaced the rows rather than
        // the page answer adding to them.
        assertNotSame(first, ((VideosAdapter) list.getAdapter()).getModifyList().get(0));
    }

    @Test
    public void aFailedRequestStopsTheSpinnersOnBothTabs() throws Exception {
        // This is set after pointAppAtApi and before the activity exists, so the service, built on
        // first use, sends every request to port 1 and each one takes the failure path.
        System.setProperty(AppController.API_URL_PROPERTY, "http://127.0.0.1:1");
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
        final View tab = landing.getSupportFragmentManager().getFragments().get(0).getView();
        waitUntil(() -> tab.findViewById(R.id.loader).getVisibility() == View.GONE);
        // The failed request leaves the videos list empty.
        assertEquals(0, ((RecyclerView) tab.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        final View playlists = landing.getSupportFragmentManager().getFragments().get(1).getView();
        // The playlists tab makes its own request and must also hide its loader on failure.
        waitUntil(() -> playlists.findViewById(R.id.loader).getVisibility() == View.GONE);
    }

    @Test
    public void playlistsTabShowsEachPlaylistWithItsVideoCount() throws Exception {
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
        final View tab = landing.getSupportFragmentManager().getFragments().get(1).getView();
        final RecyclerView list = tab.findViewById(R.id.recyclerView);
        // Three playlists arrive; the idle lets the rows be laid out so their holders can be
        // found.
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Better Sleep", text(row, R.id.tv_title));
        // The counts come from each playlist's itemCount, shown as text: 3 on the first row and 12
        // on the third.
        assertEquals("3", text(row, R.id.tv_video_count));
        assertEquals("12", text(list.findViewHolderForAdapterPosition(2).itemView, R.id.tv_video_count));

        final SwipeRefreshLayout swiper = tab.findViewById(R.id.swiper);
        pullToRefresh(swiper);
        waitUntil(() -> !swiper.isRefreshing());
        // A refresh replaces the list and keeps the same 3 playlists.
        assertEquals(3, list.getAdapter().getItemCount());

        // An empty page, the one after the last playlist, empties the list.
        ReflectionHelpers.<PlayListPresenter>getField(landing.getSupportFragmentManager().getFragments().get(1), "presenter").requestData("p3");
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
    }

    /**
     * Reads a row's text view by id; it fails if the row has no such view.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
