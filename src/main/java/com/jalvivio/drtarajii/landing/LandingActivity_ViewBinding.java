/*
 * Binds after the base class binding in the constructor, so the toolbar views are set before the
 * pager and the search click are. The click runs through DebouncingOnClickListener, which drops
 * further clicks until the main thread runs again. unbind() reverses the steps in the opposite
 * order.
 */
package com.jalvivio.drtarajii.landing;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvivio.drtarajii.R;
import com.jalvivio.drtarajii.base.BaseActivity_ViewBinding;

/**
 * Binds LandingActivity's pager and search control; unbind undoes each step.
 */
public class LandingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LandingActivity target;

  /**
   * Kept so that unbind can remove the listener from the same view.
   */
  private View imgSearchView;

  @UiThread
  public LandingActivity_ViewBinding(final LandingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The view is required: a layout without viewPager fails here with an error that names the
    // field.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.img_search, "method 'search'");
    imgSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
  }

  @Override
  public void unbind() {
    LandingActivity target = this.target;
    // A second unbind throws instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before anything else, so any later call hits the check above.
    this.target = null;

    target.viewPager = null;

    imgSearchView.setOnClickListener(null);
    imgSearchView = null;

    // The base bindings are cleared last, mirroring the constructor, which set them first.
    super.unbind();
  }
}
