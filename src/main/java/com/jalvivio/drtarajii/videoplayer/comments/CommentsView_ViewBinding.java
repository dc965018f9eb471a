/*
 * Connects a CommentsView to its row layout. The constructor, reached through ButterKnife.bind,
 * looks up each annotated field's view by id in the source view and assigns it, cast to the
 * field's type. unbind releases those references again.
 */
package com.jalvivio.drtarajii.videoplayer.comments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvivio.drtarajii.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentsView_ViewBinding implements Unbinder {
  private CommentsView target;

  @UiThread
  public CommentsView_ViewBinding(CommentsView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted string
    // names the field in that error.
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.tv_posted_date = Utils.findRequiredViewAsType(source, R.id.tv_posted_date, "field 'tv_posted_date'", TextView.class);
    target.tv_comments = Utils.findRequiredViewAsType(source, R.id.tv_comments, "field 'tv_comments'", TextView.class);
    target.img_profile = Utils.findRequiredViewAsType(source, R.id.img_profile, "field 'img_profile'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared before the fields, a second unbind call throws instead of quietly
    // repeating the work.
    this.target = null;

    target.tv_username = null;
    target.tv_posted_date = null;
    target.tv_comments = null;
    target.img_profile = null;
  }
}
