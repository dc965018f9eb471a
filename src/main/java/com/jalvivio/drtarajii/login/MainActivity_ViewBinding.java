/*
 * Sets MainActivity's button and google_signin fields from the view tree by id. Either missing
 * view fails at once with an error naming the field. unbind nulls both, and a second unbind
 * throws.
 */
package com.jalvivio.drtarajii.login;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvivio.drtarajii.R;
import com.google.android.gms.common.SignInButton;

/**
 * Binds MainActivity's two buttons by id and clears them on unbind.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
    target.google_signin = Utils.findRequiredViewAsType(source, R.id.google_signin, "field 'google_signin'", SignInButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled first so that a repeated unbind reaches the IllegalStateException
    // above.
    this.target = null;

    target.button = null;
    target.google_signin = null;
  }
}
