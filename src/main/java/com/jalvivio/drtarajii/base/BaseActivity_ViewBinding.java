/*
 * Looks up the title text, toolbar shadow and back image in a BaseActivity's view tree, stores
 * them in the activity's fields and routes back-image clicks to goBack. unbind reverses this, so
 * the binding keeps both the activity and the back view until then.
 */
package com.jalvivio.drtarajii.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvivio.drtarajii.R;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  private View viewImgBack;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    // Without an explicit source view, lookups search the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(final BaseActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.app_bar_title, "field 'mTitle'", TextView.class);
    target.shadow_toolbar = Utils.findRequiredView(source, R.id.shadow_toolbar, "field 'shadow_toolbar'");
    // One lookup serves both the field and the click listener; a missing view makes the required
    // lookup throw instead of leaving null.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'goBack'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    // Because target is nulled right after this check, a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mTitle = null;
    target.shadow_toolbar = null;
    target.img_back = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
