/*
 * Connects the views of a PlayListFragment's layout to its four annotated fields and clears them
 * again. The constructor looks up each id in the given root view and casts it to the field's type,
 * failing if one is missing; unbind nulls the fields and may run only once.
 */
package com.jalvivio.drtarajii.landing.fragment.playlist;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvivio.drtarajii.R;
import com.wang.avi.AVLoadingIndicatorView;

public class PlayListFragment_ViewBinding implements Unbinder {
  private PlayListFragment target;

  @UiThread
  public PlayListFragment_ViewBinding(PlayListFragment target, View source) {
    this.target = target;

    // The field description is used in the error raised when the view is missing or of the wrong
    // type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swiper = Utils.findRequiredViewAsType(source, R.id.swiper, "field 'swiper'", SwipeRefreshLayout.class);
    target.pagenationLoader = Utils.findRequiredViewAsType(source, R.id.pagenationLoader, "field 'pagenationLoader'", AVLoadingIndicatorView.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayListFragment target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swiper = null;
    target.pagenationLoader = null;
    target.loader = null;
  }
}
