package com.jalvivio.drtarajii;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalvivio.drtarajii.base.AppController;
import com.jalvivio.drtarajii.landing.LandingActivity;
import com.jalvivio.drtarajii.landing.fragment.videos.VideosFragment;
import com.jalvivio.drtarajii.videoplayer.VideoPlayerActivity;
import com.google.android.youtube.player.YouTubePlayerView;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.Callable;

import youtube.dataapi.YouTubeDataApi;

/**
 * Runs the app under Robolectric against the YouTube Data API stand-in, started on a free port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    static HttpServer api;

    @BeforeClass
    public static void startApi() throws Exception {
        api = YouTubeDataApi.start(0);
    }

    @AfterClass
    public static void stopApi() {
        api.stop(0);
    }

    @Before
    public void pointAppAtApi() {
        System.setProperty(AppController.API_URL_PROPERTY, "http://127.0.0.1:" + api.getAddress().getPort());
    }

    /** Runs the main thread until the condition holds; answers arrive from OkHttp's threads. */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.call());
    }

    /** Clicks, then lets the main thread run, as ButterKnife's debounced clicks wait for it. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Brings row position of the list on screen and clicks it. */
    public static void clickRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Pulls to refresh, as a swipe down does. */
    public static void pullToRefresh(SwipeRefreshLayout swiper) {
        swiper.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swiper, "mListener").onRefresh();
    }

    public static VideosFragment loadedVideosTab(LandingActivity landing) throws Exception {
        final VideosFragment videos = (VideosFragment) landing.getSupportFragmentManager().getFragments().get(0);
        final RecyclerView list = videos.getView().findViewById(R.id.recyclerView);
        waitUntil(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() > 0);
        return videos;
    }

    /** The player stand-in that the player screen was handed. */
    public static YouTubePlayerView.Player youTube(VideoPlayerActivity player) {
        return ReflectionHelpers.getField(player, "player");
    }

    /** Opens the player the way the Videos tab does: a click on the row at position. */
    public static VideoPlayerActivity openPlayer(int position) throws Exception {
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
        clickRow(loadedVideosTab(landing).getView().findViewById(R.id.recyclerView), position);
        Intent intent = shadowOf(landing).getNextStartedActivity();
        return Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
    }
}
