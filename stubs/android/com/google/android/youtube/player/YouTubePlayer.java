/*
 * The real API's YouTubePlayer has more members than these, and its ErrorReason has more values
 * than NETWORK_ERROR and UNKNOWN.
 */
package com.google.android.youtube.player;

import java.util.List;

/**
 * Stand-in for the YouTube Android Player API's player, with the members the app calls.
 */
public interface YouTubePlayer {

    void loadVideos(List<String> videoIds, int startIndex, int timeMillis);

    void setPlaybackEventListener(PlaybackEventListener listener);

    void setPlayerStateChangeListener(PlayerStateChangeListener listener);

    void setPlaylistEventListener(PlaylistEventListener listener);

    void release();

    interface Provider {
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    interface PlaybackEventListener {
        void onPlaying();

        void onPaused();

        void onStopped();

        void onBuffering(boolean isBuffering);

        void onSeekTo(int newPositionMillis);
    }

    interface PlayerStateChangeListener {
        void onLoading();

        void onLoaded(String videoId);

        void onAdStarted();

        void onVideoStarted();

        void onVideoEnded();

        void onError(ErrorReason reason);
    }

    interface PlaylistEventListener {
        void onPrevious();

        void onNext();

        void onPlaylistEnded();
    }

    enum ErrorReason {
        NETWORK_ERROR, UNKNOWN
    }
}
