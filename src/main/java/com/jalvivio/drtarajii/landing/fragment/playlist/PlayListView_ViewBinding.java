/*
 * Connects a PlayListView's four row views to its fields by id and clears them on unbind. The
 * constructor fails if a view is missing or of the wrong type; unbind nulls each field and throws
 * if called a second time.
 */
package com.jalvivio.drtarajii.landing.fragment.playlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvivio.drtarajii.R;

public class PlayListView_ViewBinding implements Unbinder {
  private PlayListView target;

  @UiThread
  public PlayListView_ViewBinding(PlayListView target, View source) {
    this.target = target;

    target.img_playlist = Utils.findRequiredViewAsType(source, R.id.img_playlist, "field 'img_playlist'", ImageView.class);
    target.tv_video_count = Utils.findRequiredViewAsType(source, R.id.tv_video_count, "field 'tv_video_count'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_published_date = Utils.findRequiredViewAsType(source, R.id.tv_published_date, "field 'tv_published_date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayListView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the check above.
    this.target = null;

    target.img_playlist = null;
    target.tv_video_count = null;
    target.tv_title = null;
    target.tv_published_date = null;
  }
}
