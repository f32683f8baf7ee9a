/*
 * Binds the four views that SendMessageActivity uses: title text, back image, message input and
 * submit button. Each view is looked up by resource id and cast to the field's type, and all four
 * are set back to null on unbind. ButterKnife's findRequiredView throws when an id is absent from
 * the inflated layout, and the quoted field name goes into that message.
 */
package com.qualatro.moequest.module.user;

import android.view.View;

import butterknife.ButterKnife;

import com.zd.chouqian.R;

public class SendMessageActivity$$ViewBinder<T extends com.qualatro.moequest.module.user.SendMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tool_title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.tool_title_tv, "field 'titleTv'");
    // The back control is the ImageView with id ivLeftIv, stored in the field named leftTv.
    view = finder.findRequiredView(source, R.id.ivLeftIv, "field 'leftTv'");
    target.leftTv = finder.castView(view, R.id.ivLeftIv, "field 'leftTv'");
    view = finder.findRequiredView(source, R.id.feedback_et, "field 'feedbackEt'");
    target.feedbackEt = finder.castView(view, R.id.feedback_et, "field 'feedbackEt'");
    view = finder.findRequiredView(source, R.id.submit_btn, "field 'submitBtn'");
    target.submitBtn = finder.castView(view, R.id.submit_btn, "field 'submitBtn'");
  }

  /**
   * Nulls every field set by bind, so the activity no longer holds views from the old layout.
   */
  @Override
  public void unbind(T target) {
    target.titleTv = null;
    target.leftTv = null;
    target.feedbackEt = null;
    target.submitBtn = null;
  }
}
