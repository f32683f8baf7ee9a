/*
 * Binds the six views of SettingActivity by resource id: title, back image, the password, update
 * and about rows, and the submit button. Each view is cast to its field's type, and unbind sets
 * every field to null. findRequiredView throws when an id is missing from the layout, naming the
 * quoted field.
 */
package com.qualatro.moequest.module.user;

import android.view.View;

import butterknife.ButterKnife;

import com.zd.chouqian.R;

public class SettingActivity$$ViewBinder<T extends com.qualatro.moequest.module.user.SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tool_title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.tool_title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.ivLeftIv, "field 'leftTv'");
    target.leftTv = finder.castView(view, R.id.ivLeftIv, "field 'leftTv'");
    // The three settings rows are LinearLayouts, and each one acts as a single clickable item.
    view = finder.findRequiredView(source, R.id.modify_pwd_ll, "field 'modifyPwdLL'");
    target.modifyPwdLL = finder.castView(view, R.id.modify_pwd_ll, "field 'modifyPwdLL'");
    view = finder.findRequiredView(source, R.id.update_ll, "field 'updateLL'");
    target.updateLL = finder.castView(view, R.id.update_ll, "field 'updateLL'");
    view = finder.findRequiredView(source, R.id.about_ll, "field 'aboutLL'");
    target.aboutLL = finder.castView(view, R.id.about_ll, "field 'aboutLL'");
    // The submit_btn id is shared with SendMessageActivity's layout. Here it is the logout button.
    view = finder.findRequiredView(source, R.id.submit_btn, "field 'submitBtn'");
    target.submitBtn = finder.castView(view, R.id.submit_btn, "field 'submitBtn'");
  }

  /**
   * Clears all six fields so the activity drops its references to the views.
   */
  @Override
  public void unbind(T target) {
    target.titleTv = null;
    target.leftTv = null;
    target.modifyPwdLL = null;
    target.updateLL = null;
    target.aboutLL = null;
    target.submitBtn = null;
  }
}
