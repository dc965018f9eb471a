/*
 * Plays a list of YouTube videos handed over in the launching intent as one player playlist. It
 * shows the current video's title and counts, a playlist drawer, and a paged comment list.
 * onCreate reads the intent, builds the presenter and listeners, starts the player, then fills the
 * statistics and lists. Comment pages come back from the presenter through onCommentsResponse or
 * onCommentsError, and the two flags decide whether a page replaces or extends the list. Player
 * next/previous events move current_pos and refresh the highlight, statistics and comments.
 * Choosing a drawer item restarts the activity at that index.
 */
package com.jalvivio.drtarajii.videoplayer;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvivio.drtarajii.R;
import com.jalvivio.drtarajii.base.URLs;
import com.jalvivio.drtarajii.landing.object.VideoIdObject;
import com.jalvivio.drtarajii.utils.Config;
import com.jalvivio.drtarajii.videoplayer.comments.CommentsAdapter;
import com.jalvivio.drtarajii.videoplayer.navigationplaylist.NavigationAdapter;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VideoPlayerActivity extends YouTubeBaseActivity implements VideoPlayerContractor.View {
    /**
     * This stays null until the player finishes initializing, so destroy checks it first.
     */
    YouTubePlayer player;
    NavigationAdapter adapter;
    CommentsAdapter commentsAdapter;
    String current_video_id;
    VideoPlayerPresenter presenter;

    /**
     * The same list instance is handed to CommentsAdapter, so changing it and then calling
     * notifyDataSetChanged updates what is shown.
     */
    List<VideoIdObject> commentList = new ArrayList<>();

    /**
     * isCommentPagenation tells onCommentsResponse whether to append a page or replace the list;
     * requestOnProgress stops the scroll listener from starting a second page request while one is
     * pending.
     */
    boolean isCommentPagenation = false;
    boolean requestOnProgress = false;
    /**
     * Holds the next-page token from the last response; when it is null or empty, no further page
     * is requested.
     */
    String comments_next_page = "";

    @BindView(R.id.recylerview)
    RecyclerView recylerview;

    @BindView(R.id.recycler_comments)
    RecyclerView recycler_comments;

    @BindView(R.id.pagenationLoader)
    AVLoadingIndicatorView pagenationLoader;

    @BindView(R.id.loader)
    AVLoadingIndicatorView loader;


    @BindView(R.id.tv_video_title)
    TextView tv_video_title;

    @BindView(R.id.tv_view_count)
    TextView tv_view_count;

    @BindView(R.id.tv_like_count)
    TextView tv_like_count;

    @BindView(R.id.tv_dislike_count)
    TextView tv_dislike_count;

    @BindView(R.id.tv_comment_count)
    TextView tv_comment_count;


    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    @BindView(R.id.youtube_view)
    YouTubePlayerView youtube_view;

    /**
     * Replaced by the list from the intent in receivingIntents; the empty list here is never
     * indexed.
     */
    List<VideoIdObject> video_listings = new ArrayList<>();
    /**
     * Video ids in the same order as video_listings, so a playlist index from the player matches
     * current_pos.
     */
    List<String> cues = new ArrayList<>();
    int current_pos=0;
    boolean cue_once = false;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        ButterKnife.bind(this);

        // Created before setupViews, which passes it to the navigation adapter and requests the
        // first comments.
        presenter = new VideoPlayerPresenter(this, this);

        // Must run first: every later step indexes video_listings with current_pos or uses
        // current_video_id.
        receivingIntents();

        // The listeners are built before initialize so they are non-null when the success callback
        // attaches them.
        myPlaybackEventListener = new MyPlaybackEventListener();
        myPlayerStateChangeListener = new MyPlayerStateChangeListener();
        myplaylisteventlistener = new MyPlaylistEventlistener();
        initializeYoutube();

        updateStatistics();
        setupViews();
    }

    private void setupViews() {
        // Marks the starting video before the adapter is built, so its row is highlighted from the
        // start.
        video_listings.get(current_pos).setSelected(true);

        recylerview.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        adapter = new NavigationAdapter(video_listings,this,presenter);
        recylerview.setAdapter(adapter);
        adapter.notifyDataSetChanged();


        recycler_comments.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        commentsAdapter = new CommentsAdapter(commentList,this);
        recycler_comments.setAdapter(commentsAdapter);
        commentsAdapter.notifyDataSetChanged();

        requestComments();

        // load the next comments page once the list is scrolled to the bottom
        recycler_comments.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) is false only at the bottom. A page is fetched when a
                // token exists, at least 10 comments are loaded, and no request is pending.
                if (!recyclerView.canScrollVertically(1)) {
                    if (comments_next_page != null && comments_next_page.length()!=0 && commentList.size() >= 10) {
                        if (!requestOnProgress)
                            requestMoreComments();
                    }
                }
            }
        });



    }

    /**
     * Keeps the current list visible and shows the bottom loader; the response is appended because
     * isCommentPagenation is set.
     */
    public void requestMoreComments()
    {
        isCommentPagenation = true;
        requestOnProgress = true;
        pagenationLoader.setVisibility(View.VISIBLE);
        presenter.requestComments(current_video_id, comments_next_page);
    }

    /**
     * Starts over from the first page with an empty token. It hides the list and shows the main
     * loader until a response or error arrives.
     */
    public void requestComments()
    {
        isCommentPagenation = false;
        comments_next_page = "";
        recycler_comments.setVisibility(View.GONE);
        loader.setVisibility(View.VISIBLE);
        presenter.requestComments(current_video_id,comments_next_page);
    }

    private void receivingIntents() {
        // Expects "list" as a serializable List<VideoIdObject> and "position" as an index into it,
        // defaulting to 0. Both must be valid, since later lines index the list without checks.
        video_listings = (List<VideoIdObject>) getIntent().getSerializableExtra("list");
        current_pos = getIntent().getIntExtra("position",0);
        current_video_id = video_listings.get(current_pos).getId().getVideoId();

        for (int i=0;i<video_listings.size();i++)
        {
            cues.add(video_listings.get(i).getId().getVideoId());
        }
    }


    private void initializeYoutube() {
            // Initialization completes later in a callback, so player can still be null while the
            // views are in use.
            youtube_view.initialize(URLs.GOOGLE_YOUTUBE_API_KEY, new YouTubePlayer.OnInitializedListener() {
                @Override
                public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
                    player = youTubePlayer;
                    // do any work here to cue video, play video, etc.

                    if (!wasRestored && !cue_once) {
                        // Only a fresh player loads the playlist, starting at current_pos from
                        // time 0.
                        youTubePlayer.loadVideos(cues,current_pos,0);
                    }
                    // The listeners are attached on every successful initialization, restored or
                    // not.
                    youTubePlayer.setPlaybackEventListener(myPlaybackEventListener);
                    youTubePlayer.setPlayerStateChangeListener(myPlayerStateChangeListener);
                    youTubePlayer.setPlaylistEventListener(myplaylisteventlistener);
                }
                @Override
                public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {

                }
            });
    }

    /**
     * Reads everything from video_listings at current_pos. The view count is parsed as a long and
     * shortened, so "1500" shows "1.5 k Views". The other counts are shown as the raw strings.
     */
    public void updateStatistics()
    {
        tv_video_title.setText(video_listings.get(current_pos).getSnippet().getTitle());

        tv_view_count.setText(Config.withSuffix(Long.parseLong(video_listings.get(current_pos).getStatistics().getViewCount())) + " Views");

        tv_like_count.setText(video_listings.get(current_pos).getStatistics().getLikeCount());
        tv_dislike_count.setText(video_listings.get(current_pos).getStatistics().getDislikeCount());
        tv_comment_count.setText(video_listings.get(current_pos).getStatistics().getCommentCount());
    }

    @Override
    public void onNavigationClick(int position)
    {
        // The selection flags are updated before the list is put into the intent, so the new
        // activity receives the new highlight. Restarting and finishing this activity reloads the
        // player at the chosen position.
        video_listings.get(current_pos).setSelected(false);
        current_pos = position;
        video_listings.get(current_pos).setSelected(true);

        Intent intent = new Intent(getApplicationContext(),VideoPlayerActivity.class);
        intent.putExtra("list", (Serializable) video_listings);
        intent.putExtra("position",position);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCommentsResponse(List<VideoIdObject> comments, String nextPageToken)
    {
        // Stores the token before anything else so the next scroll to the bottom can ask for the
        // following page.
        comments_next_page = nextPageToken;
        requestOnProgress = false;
        // A first-page response replaces any earlier comments; a paged response is added after
        // them.
        if (!isCommentPagenation)
            commentList.clear();

        recycler_comments.setVisibility(View.VISIBLE);
        loader.setVisibility(View.GONE);
        pagenationLoader.setVisibility(View.GONE);
        commentList.addAll(comments);
        commentsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCommentsError(String error) {
        // Clearing the flag lets a later scroll retry. After a failed first page the list stays
        // hidden, because only onCommentsResponse shows it again.
        requestOnProgress = false;
        loader.setVisibility(View.GONE);
        pagenationLoader.setVisibility(View.GONE);
        Toast.makeText(this,error,Toast.LENGTH_SHORT).show();
    }

    /**
     * Must be called before current_pos changes, because it clears the flag of the old
     * current_pos.
     */
    public void updateNavigation(int newPosition)
    {
        video_listings.get(current_pos).setSelected(false);
        video_listings.get(newPosition).setSelected(true);
        adapter.notifyDataSetChanged();
    }



    @OnClick(R.id.img_playlist)
    public void openPlaylist()
    {
        drawerLayout.openDrawer(Gravity.END);
    }

    @OnClick(R.id.img_back)
    public void destroy() {
        // The player is released only when initialization succeeded.
        if (player != null)
            player.release();
        finish();
    }


    private MyPlaybackEventListener myPlaybackEventListener;
    private MyPlayerStateChangeListener myPlayerStateChangeListener;
    private MyPlaylistEventlistener myplaylisteventlistener;

    /**
     * Keeps the screen in step with the player's playlist moves: it shifts the highlight, changes
     * the index, then refreshes statistics, scroll position and comments, in that order.
     */
    private final class MyPlaylistEventlistener implements YouTubePlayer.PlaylistEventListener
    {
        @Override
        public void onPrevious() {
            // Runs before current_pos is decremented, so the old entry is the one deselected. No
            // lower bound is checked here.
            updateNavigation(current_pos-1);
            updateLog("previous");
            current_pos = current_pos-1;
            current_video_id = cues.get(current_pos);
            updateStatistics();

            recylerview.smoothScrollToPosition(current_pos);

            requestComments();

        }

        @Override
        public void onNext() {
            updateLog("next");
            // Does nothing at the last index, so current_pos never passes the end of the list.
            if (current_pos+1!=video_listings.size()) {
                updateNavigation(current_pos + 1);
                current_pos = current_pos + 1;
                current_video_id = video_listings.get(current_pos).getId().getVideoId();
                updateStatistics();


                recylerview.smoothScrollToPosition(current_pos);

                requestComments();

            }

        }

        @Override
        public void onPlaylistEnded() {
            updateLog("ended");
        }

        private void updateLog(String text)
        {
            Log.d("checkers", "updateLog: " + text);
        }

    }

    /**
     * Only writes playback events to the debug log; it changes no state.
     */
    private final class MyPlaybackEventListener implements YouTubePlayer.PlaybackEventListener
    {
        @Override
        public void onPlaying()
        {
            updateLog("onPlaying()");
        }

        @Override
        public void onPaused()
        {
        }

        @Override
        public void onStopped()
        {
            updateLog("onStopped()");
        }

        @Override
        public void onBuffering(boolean isBuffering)
        {
            updateLog("onBuffering(): " + String.valueOf(isBuffering));
        }

        @Override
        public void onSeekTo(int newPositionMillis)
        {
            updateLog("onSeekTo(): " + newPositionMillis);
        }

        private void updateLog(String text)
        {
            Log.d("checkers", "updateLog: " + text);
        }

    }

    /**
     * Only writes player state events, including errors, to the debug log; it changes no state.
     */
    private final class MyPlayerStateChangeListener implements YouTubePlayer.PlayerStateChangeListener
    {
        @Override
        public void onLoading()
        {
            updateLog("onLoading()");
        }

        @Override
        public void onLoaded(String videoId)
        {
            updateLog("onLoaded(): " + videoId);
        }

        @Override
        public void onAdStarted()
        {
            updateLog("onAdStarted()");
        }

        @Override
        public void onVideoStarted()
        {
            updateLog("onVideoStarted()");
        }

        @Override
        public void onVideoEnded()
        {
            updateLog("onVideoEnded()");
        }

        @Override
        public void onError(YouTubePlayer.ErrorReason reason)
        {
            updateLog("onError(): " + reason.toString());
        }

        private void updateLog(String text)
        {
            Log.d("checkers", "updateLog: " + text);
        }

    }



}
