/*
 * Binds the activity's annotated view fields by looking up each id in a root view. It wires the
 * playlist and back images to openPlaylist and destroy through debounced click listeners. unbind
 * reverses all of this and may be called only once.
 */
package com.jalvivio.drtarajii.videoplayer;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvivio.drtarajii.R;
import com.google.android.youtube.player.YouTubePlayerView;
import com.wang.avi.AVLoadingIndicatorView;

public class VideoPlayerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; it is also what a repeated unbind is checked against.
   */
  private VideoPlayerActivity target;

  /**
   * The two click views are kept only so unbind can detach their listeners.
   */
  private View viewImgPlaylist;

  private View viewImgBack;

  @UiThread
  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayerActivity_ViewBinding(final VideoPlayerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // quoted field name is used in that failure message.
    target.recylerview = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'recylerview'", RecyclerView.class);
    target.recycler_comments = Utils.findRequiredViewAsType(source, R.id.recycler_comments, "field 'recycler_comments'", RecyclerView.class);
    target.pagenationLoader = Utils.findRequiredViewAsType(source, R.id.pagenationLoader, "field 'pagenationLoader'", AVLoadingIndicatorView.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", AVLoadingIndicatorView.class);
    target.tv_video_title = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tv_video_title'", TextView.class);
    target.tv_view_count = Utils.findRequiredViewAsType(source, R.id.tv_view_count, "field 'tv_view_count'", TextView.class);
    target.tv_like_count = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tv_like_count'", TextView.class);
    target.tv_dislike_count = Utils.findRequiredViewAsType(source, R.id.tv_dislike_count, "field 'tv_dislike_count'", TextView.class);
    target.tv_comment_count = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tv_comment_count'", TextView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.youtube_view = Utils.findRequiredViewAsType(source, R.id.youtube_view, "field 'youtube_view'", YouTubePlayerView.class);
    view = Utils.findRequiredView(source, R.id.img_playlist, "method 'openPlaylist'");
    viewImgPlaylist = view;
    // Debouncing suppresses rapid repeat clicks, so a double tap does not open the drawer twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPlaylist();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'destroy'");
    viewImgBack = view;
    // A debounced tap on the back image releases the player and finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.destroy();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayerActivity target = this.target;
    // A second call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from keeping references to the views after unbinding.
    target.recylerview = null;
    target.recycler_comments = null;
    target.pagenationLoader = null;
    target.loader = null;
    target.tv_video_title = null;
    target.tv_view_count = null;
    target.tv_like_count = null;
    target.tv_dislike_count = null;
    target.tv_comment_count = null;
    target.drawerLayout = null;
    target.youtube_view = null;

    // Removing the listeners drops the anonymous classes that hold target.
    viewImgPlaylist.setOnClickListener(null);
    viewImgPlaylist = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
