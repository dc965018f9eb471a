/*
 * Runs VideoPlayerActivity under Robolectric, opened by openPlayer at a row of the Videos tab, and
 * watches playback through the stub YouTubePlayerView.Player, whose public fields hold the ids,
 * start index, listeners and released flag. The first test checks the tapped video's stats and
 * pages its comments. The second opens the side drawer and taps another row, which finishes the
 * activity and starts a new one. The third fires the playlist listener's next and previous
 * callbacks, then presses back.
 */
package com.jalvivio.drtarajii.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvivio.drtarajii.AppTest;
import com.jalvivio.drtarajii.R;
import com.google.android.youtube.player.YouTubePlayerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

public class VideoPlayerActivityTest extends AppTest {

    // The Videos tab lists the newest first: row 16 is vid00000009, the video with 25 comments.
    static final int YOGA_BREATHING = 16;

    @Test
    public void showsTheTappedVideosStatsAndPagesItsComments() throws Exception {
        final VideoPlayerActivity player = openPlayer(YOGA_BREATHING);
        YouTubePlayerView.Player youTube = youTube(player);
        // The whole tab of 20 videos goes to the player as one list with the tapped row as start,
        // so a row index is also a playlist position.
        assertEquals(20, youTube.videoIds.size());
        assertEquals("vid00000009", youTube.videoIds.get(YOGA_BREATHING));
        assertEquals(YOGA_BREATHING, youTube.startIndex);
        assertEquals("Yoga Breathing for Anxiety", player.tv_video_title.getText().toString());
        // Views are shown shortened with a suffix, while likes, dislikes and comments are shown
        // whole.
        assertEquals("72.3 k Views", player.tv_view_count.getText().toString());
        assertEquals("1567", player.tv_like_count.getText().toString());
        assertEquals("63", player.tv_dislike_count.getText().toString());
        assertEquals("25", player.tv_comment_count.getText().toString());

        // The first page brings 20 of the video's 25 comments.
        waitUntil(() -> player.commentList.size() == 20);
        // Two stops at the bottom before the next page comes in ask for it once.
        player.recycler_comments.scrollToPosition(19);
        shadowOf(Looper.getMainLooper()).idle();
        for (int stop = 0; stop < 2; stop++) {
            // dispatchOnScrollStateChanged is not public in RecyclerView, so reflection calls it;
            // it tells the scroll listeners that scrolling has come to rest at the bottom.
            ReflectionHelpers.callInstanceMethod(player.recycler_comments, "dispatchOnScrollStateChanged",
                    ReflectionHelpers.ClassParameter.from(int.class, RecyclerView.SCROLL_STATE_IDLE));
        }
        waitUntil(() -> player.commentList.size() >= 25);
        // The pause and idle give a repeated page request time to land, so the exact count of 25
        // shows the page came in once.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(25, player.commentList.size());
        assertEquals(View.GONE, player.pagenationLoader.getVisibility());
        // The last page carries no next token: the bottom asks for nothing more.
        player.recycler_comments.smoothScrollToPosition(24);
        // Two seconds of looper time let the smooth scroll reach row 24 and any scroll callbacks
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, player.pagenationLoader.getVisibility());

        // Row 11 is vid00000014, which has no comments.
        openPlayer(11);
        waitUntil(() -> "No Comments Found".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theSidePlaylistMarksThePlayingRowAndRestartsThePlayerOnAnother() throws Exception {
        VideoPlayerActivity player = openPlayer(YOGA_BREATHING);
        click(player.findViewById(R.id.img_playlist));
        // Sixty 16 ms frames, about one second, give the slide time to finish.
        for (int frame = 0; frame < 60; frame++) {
            // The drawer slides in as frames are drawn, and Robolectric draws none: each frame's
            // scroll step runs here.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            player.drawerLayout.computeScroll();
        }
        assertTrue(player.drawerLayout.isDrawerOpen(Gravity.END));

        // A row off screen has no view holder, so it is scrolled into view before the lookup.
        player.recylerview.scrollToPosition(YOGA_BREATHING);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, player.recylerview.findViewHolderForAdapterPosition(YOGA_BREATHING).itemView.findViewById(R.id.tv_playing).getVisibility());
        assertEquals(View.GONE, player.recylerview.findViewHolderForAdapterPosition(YOGA_BREATHING - 1).itemView.findViewById(R.id.tv_playing).getVisibility());

        // Another row is not played in place: the activity finishes, and the intent it starts is
        // built into a new activity whose player starts at that row.
        clickRow(player.recylerview, YOGA_BREATHING + 1);
        assertTrue(player.isFinishing());
        Intent restart = shadowOf(player).getNextStartedActivity();
        VideoPlayerActivity next = Robolectric.buildActivity(VideoPlayerActivity.class, restart).setup().get();
        assertEquals(YOGA_BREATHING + 1, youTube(next).startIndex);
        assertEquals("Headaches: When to See a Doctor", next.tv_video_title.getText().toString());
    }

    @Test
    public void nextAndPreviousMoveTheMarkerStatsAndCommentsAndBackReleasesThePlayer() throws Exception {
        final VideoPlayerActivity player = openPlayer(YOGA_BREATHING);
        YouTubePlayerView.Player youTube = youTube(player);
        waitUntil(() -> player.commentList.size() == 20);

        // The stub player never fires callbacks itself, so the test calls the stored listener as
        // the player's next button would.
        youTube.playlistEventListener.onNext();
        assertEquals("Headaches: When to See a Doctor", player.tv_video_title.getText().toString());
        assertTrue(player.video_listings.get(YOGA_BREATHING + 1).isSelected());
        assertFalse(player.video_listings.get(YOGA_BREATHING).isSelected());
        waitUntil(() -> player.commentList.size() == Integer.parseInt(player.tv_comment_count.getText().toString()));

        youTube.playlistEventListener.onPrevious();
        assertEquals("Yoga Breathing for Anxiety", player.tv_video_title.getText().toString());
        assertTrue(player.video_listings.get(YOGA_BREATHING).isSelected());
        waitUntil(() -> player.commentList.size() == 20);

        click(player.findViewById(R.id.img_back));
        assertTrue(youTube.released);
        assertTrue(player.isFinishing());
    }
}
