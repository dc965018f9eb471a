/*
 * Wires SearchActivity's annotated fields and click handlers to views found under the given root,
 * then undoes all of it in unbind. The constructor sets the four view fields and hooks img_search
 * to search() and backer to close(); unbind nulls those fields and listeners before handing off to
 * the base binding.
 */
package com.jalvivio.drtarajii.search;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvivio.drtarajii.R;
import com.jalvivio.drtarajii.base.BaseActivity_ViewBinding;
import com.wang.avi.AVLoadingIndicatorView;

public class SearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SearchActivity target;

  private View imgSearchView;

  private View backerView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // With no explicit root, the activity window's decor view is searched, which covers the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup is required: a missing id or a wrong view type fails here, with the quoted field
    // name in the message, rather than later as a null.
    target.swiper = Utils.findRequiredViewAsType(source, R.id.swiper, "field 'swiper'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", AVLoadingIndicatorView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_search, "method 'search'");
    imgSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    view = Utils.findRequiredView(source, R.id.backer, "method 'close'");
    backerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // unbind may run only once; target is nulled first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swiper = null;
    target.recyclerView = null;
    target.loader = null;
    target.et_search = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // activity through their click callbacks.
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
    backerView.setOnClickListener(null);
    backerView = null;

    super.unbind();
  }
}
