/*
 * Connects the fields of a VideoView to the views found by id under the row's root, and clears
 * them again on unbind. The constructor does every lookup at once, and unbind can succeed only
 * once per binding.
 */
package com.jalvivio.drtarajii.landing.fragment.videos;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvivio.drtarajii.R;

public class VideoView_ViewBinding implements Unbinder {
  private VideoView target;

  @UiThread
  public VideoView_ViewBinding(VideoView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is not of the given type.
    // The quoted text names the field in that error.
    target.tv_video_duration = Utils.findRequiredViewAsType(source, R.id.tv_video_duration, "field 'tv_video_duration'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_views_count = Utils.findRequiredViewAsType(source, R.id.tv_views_count, "field 'tv_views_count'", TextView.class);
    target.tv_timeago = Utils.findRequiredViewAsType(source, R.id.tv_timeago, "field 'tv_timeago'", TextView.class);
    target.img_video = Utils.findRequiredViewAsType(source, R.id.img_video, "field 'img_video'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoView target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the holder from keeping the row's views reachable after unbinding.
    target.tv_video_duration = null;
    target.tv_title = null;
    target.tv_views_count = null;
    target.tv_timeago = null;
    target.img_video = null;
  }
}
