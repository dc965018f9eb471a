/*
 * Connects a NavigationViewHolder to its row layout. The constructor, reached through
 * ButterKnife.bind, finds each bound view by id in the source view and stores it in the matching
 * holder field. unbind sets those fields back to null.
 */
package com.jalvivio.drtarajii.videoplayer.navigationplaylist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvivio.drtarajii.R;

public class NavigationViewHolder_ViewBinding implements Unbinder {
  private NavigationViewHolder target;

  @UiThread
  public NavigationViewHolder_ViewBinding(NavigationViewHolder target, View source) {
    this.target = target;

    target.tv_playing = Utils.findRequiredViewAsType(source, R.id.tv_playing, "field 'tv_playing'", TextView.class);
    target.img_video = Utils.findRequiredViewAsType(source, R.id.img_video, "field 'img_video'", ImageView.class);
    target.tv_video_duration = Utils.findRequiredViewAsType(source, R.id.tv_video_duration, "field 'tv_video_duration'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_views_count = Utils.findRequiredViewAsType(source, R.id.tv_views_count, "field 'tv_views_count'", TextView.class);
    target.tv_timeago = Utils.findRequiredViewAsType(source, R.id.tv_timeago, "field 'tv_timeago'", TextView.class);
    // selected_view is typed as a plain View, so it is looked up without a cast. Like the other
    // lookups, it throws if the id is absent.
    target.selected_view = Utils.findRequiredView(source, R.id.selected_view, "field 'selected_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NavigationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is nulled first, a repeated unbind throws IllegalStateException instead of
    // clearing the fields twice.
    this.target = null;

    target.tv_playing = null;
    target.img_video = null;
    target.tv_video_duration = null;
    target.tv_title = null;
    target.tv_views_count = null;
    target.tv_timeago = null;
    target.selected_view = null;
  }
}
