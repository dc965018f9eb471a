/*
 * Connects the four view fields of PlaylistVideoListingActivity to views in its layout and clears
 * them again. The one-argument constructor searches the activity's decor view. Each lookup fails
 * if the id is absent or the view has another type. unbind nulls target first, so a second call
 * throws, then clears the fields before the base class clears its own.
 */
package com.jalvivio.drtarajii.landing.fragment.playlist.playlistvideoslisting;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.jalvivio.drtarajii.R;
import com.jalvivio.drtarajii.base.BaseActivity_ViewBinding;
import com.wang.avi.AVLoadingIndicatorView;

public class PlaylistVideoListingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PlaylistVideoListingActivity target;

  @UiThread
  public PlaylistVideoListingActivity_ViewBinding(PlaylistVideoListingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlaylistVideoListingActivity_ViewBinding(PlaylistVideoListingActivity target,
      View source) {
    // The base binding binds the inherited fields before this class binds the four declared here.
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swiper = Utils.findRequiredViewAsType(source, R.id.swiper, "field 'swiper'", SwipeRefreshLayout.class);
    target.pagenationLoader = Utils.findRequiredViewAsType(source, R.id.pagenationLoader, "field 'pagenationLoader'", AVLoadingIndicatorView.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", AVLoadingIndicatorView.class);
  }

  @Override
  public void unbind() {
    PlaylistVideoListingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swiper = null;
    target.pagenationLoader = null;
    target.loader = null;

    super.unbind();
  }
}
