/*
 * Assigns CupsActivity's three install labels, back icon and title from views found by id in the
 * given source, and nulls all five fields on unbind.
 */
package com.qualatro.moequest.module.vote;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zd.chouqian.R;

public class CupsActivity$$ViewBinder<T extends com.qualatro.moequest.module.vote.CupsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted string names the target field in the error findRequiredView raises when the id is
    // absent; castView casts to the field's declared type.
    view = finder.findRequiredView(source, R.id.install_tv1, "field 'install_tv1'");
    target.install_tv1 = finder.castView(view, R.id.install_tv1, "field 'install_tv1'");
    view = finder.findRequiredView(source, R.id.install_tv2, "field 'install_tv2'");
    target.install_tv2 = finder.castView(view, R.id.install_tv2, "field 'install_tv2'");
    view = finder.findRequiredView(source, R.id.install_tv3, "field 'install_tv3'");
    target.install_tv3 = finder.castView(view, R.id.install_tv3, "field 'install_tv3'");
    view = finder.findRequiredView(source, R.id.ivLeftIv, "field 'leftTv'");
    target.leftTv = finder.castView(view, R.id.ivLeftIv, "field 'leftTv'");
    view = finder.findRequiredView(source, R.id.tool_title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.tool_title_tv, "field 'titleTv'");
  }

  /**
   * Clears every field that bind set, so the activity keeps no view references afterward.
   */
  @Override
  public void unbind(T target) {
    target.install_tv1 = null;
    target.install_tv2 = null;
    target.install_tv3 = null;
    target.leftTv = null;
    target.titleTv = null;
  }
}
