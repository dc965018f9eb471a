/*
 * Exposes the activity's player to tests through public fields.
 */
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.List;

/**
 * Stand-in for the YouTube Android Player API's view, which plays nothing: initialize() reports
 * success at once with a Player that keeps the ids, the position and the listeners it is handed.
 */
public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        // Unlike the real view, which answers later and can fail, success arrives synchronously
        // here, inside initialize.
        listener.onInitializationSuccess(this, new Player(), false);
    }

    public static class Player implements YouTubePlayer {
        public List<String> videoIds;
        public int startIndex;
        public int timeMillis;
        public PlaybackEventListener playbackEventListener;
        public PlayerStateChangeListener playerStateChangeListener;
        public PlaylistEventListener playlistEventListener;
        public boolean released;

        @Override
        public void loadVideos(List<String> videoIds, int startIndex, int timeMillis) {
            this.videoIds = videoIds;
            this.startIndex = startIndex;
            this.timeMillis = timeMillis;
        }

        @Override
        public void setPlaybackEventListener(PlaybackEventListener listener) {
            playbackEventListener = listener;
        }

        @Override
        public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
            playerStateChangeListener = listener;
        }

        @Override
        public void setPlaylistEventListener(PlaylistEventListener listener) {
            playlistEventListener = listener;
        }

        @Override
        public void release() {
            released = true;
        }
    }
}
