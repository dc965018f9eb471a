/*
 * Connects the fragment's list, refresh layout and two loaders to views found by id under the
 * root, and clears them on unbind. Every lookup happens in the constructor, and unbind works only
 * once.
 */
package com.jalvivio.drtarajii.landing.fragment.videos;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvivio.drtarajii.R;
import com.wang.avi.AVLoadingIndicatorView;

public class VideosFragment_ViewBinding implements Unbinder {
  private VideosFragment target;

  @UiThread
  public VideosFragment_ViewBinding(VideosFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swiper = Utils.findRequiredViewAsType(source, R.id.swiper, "field 'swiper'", SwipeRefreshLayout.class);
    target.pagenationLoader = Utils.findRequiredViewAsType(source, R.id.pagenationLoader, "field 'pagenationLoader'", AVLoadingIndicatorView.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideosFragment target = this.target;
    // The target is cleared first, so a repeated unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its views after unbinding.
    target.recyclerView = null;
    target.swiper = null;
    target.pagenationLoader = null;
    target.loader = null;
  }
}
