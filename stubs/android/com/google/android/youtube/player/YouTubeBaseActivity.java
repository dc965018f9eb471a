package com.google.android.youtube.player;

import android.app.Activity;

/**
 * Stand-in for the YouTube Android Player API, which no registry here serves: the activity that
 * hosts a YouTubePlayerView is a plain Activity.
 */
public class YouTubeBaseActivity extends Activity {
}
