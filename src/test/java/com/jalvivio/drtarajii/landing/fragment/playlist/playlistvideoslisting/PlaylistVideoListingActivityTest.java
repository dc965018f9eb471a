/*
 * Checks the playlist screen opened from the landing playlists tab. Its title comes from the
 * tapped row, it lists that playlist's five videos, and a refresh keeps five. A tap starts the
 * player with every id and the tapped index, and the back control finishes the screen. A failed
 * request hides the loader.
 */
package com.jalvivio.drtarajii.landing.fragment.playlist.playlistvideoslisting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jalvivio.drtarajii.AppTest;
import com.jalvivio.drtarajii.R;
import com.jalvivio.drtarajii.base.AppController;
import com.jalvivio.drtarajii.landing.LandingActivity;
import com.jalvivio.drtarajii.videoplayer.VideoPlayerActivity;
import com.google.android.youtube.player.YouTubePlayerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

public class PlaylistVideoListingActivityTest extends AppTest {

    @Test
    public void aTappedPlaylistListsItsVideosAndPlaysThemFromTheTappedOne() throws Exception {
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
        View playlists = landing.getSupportFragmentManager().getFragments().get(1).getView();
        // Waits for all three playlists before tapping row 1, the second one.
        waitUntil(() -> playlists.<androidx.recyclerview.widget.RecyclerView>findViewById(R.id.recyclerView).getAdapter().getItemCount() == 3);
        clickRow(playlists.findViewById(R.id.recyclerView), 1);
        Intent intent = shadowOf(landing).getNextStartedActivity();
        // Built from the intent the tap started, so it reads the playlist id and name that the row
        // put there.
        final PlaylistVideoListingActivity listing = Robolectric.buildActivity(PlaylistVideoListingActivity.class, intent).setup().get();

        assertEquals("Yoga and Movement", ((TextView) listing.findViewById(R.id.app_bar_title)).getText().toString());
        waitUntil(() -> listing.mlist.size() == 5);
        // Checks that listed items carry a duration, here PT45S on the third.
        assertEquals("PT45S", listing.mlist.get(2).getContentDetails().getDuration());
        pullToRefresh(listing.swiper);
        waitUntil(() -> !listing.swiper.isRefreshing());
        assertEquals(5, listing.mlist.size());

        clickRow(listing.recyclerView, 2);
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, shadowOf(listing).getNextStartedActivity()).setup().get();
        YouTubePlayerView.Player youTube = youTube(player);
        // The player receives the ids in list order, not sorted, and starts at index 2, the tapped
        // row, so vid00000009 plays first.
        assertEquals(Arrays.asList("vid00000001", "vid00000005", "vid00000009", "vid00000017", "vid00000012"), youTube.videoIds);
        assertEquals(2, youTube.startIndex);

        // The back control calls goBack, which finishes the screen.
        click(listing.findViewById(R.id.img_back));
        assertTrue(listing.isFinishing());
    }

    @Test
    public void aFailedRequestStopsTheSpinner() throws Exception {
        System.setProperty(AppController.API_URL_PROPERTY, "http://127.0.0.1:1");
        // The intent is built by hand with the two extras the listing reads, because the landing
        // tab cannot load while the server is unreachable.
        Intent intent = new Intent().putExtra("playlistid", "PLdoc000000000000000000002").putExtra("playlistname", "Yoga and Movement");
        final PlaylistVideoListingActivity listing = Robolectric.buildActivity(PlaylistVideoListingActivity.class, intent).setup().get();
        waitUntil(() -> listing.loader.getVisibility() == View.GONE);
        // The failed request leaves the list empty as well as hiding the loader.
        assertEquals(0, listing.mlist.size());
    }
}
