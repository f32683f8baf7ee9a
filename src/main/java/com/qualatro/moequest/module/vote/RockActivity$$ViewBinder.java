/*
 * ButterKnife binder for RockActivity: bind finds the title text, the back icon, the rock button
 * and the result image by id in source, and fails if any is missing. It casts each into its field,
 * and unbind nulls all four.
 */
package com.qualatro.moequest.module.vote;

import android.view.View;

import butterknife.ButterKnife;

import com.zd.chouqian.R;

public class RockActivity$$ViewBinder<T extends com.qualatro.moequest.module.vote.RockActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tool_title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.tool_title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.ivLeftIv, "field 'leftTv'");
    target.leftTv = finder.castView(view, R.id.ivLeftIv, "field 'leftTv'");
    view = finder.findRequiredView(source, R.id.rock_button, "field 'rockBtn'");
    target.rockBtn = finder.castView(view, R.id.rock_button, "field 'rockBtn'");
    // rock_iv is the view whose drawable RockActivity swaps between the animation and the result
    // image.
    view = finder.findRequiredView(source, R.id.rock_iv, "field 'rock_iv'");
    target.rock_iv = finder.castView(view, R.id.rock_iv, "field 'rock_iv'");
  }

  @Override
  public void unbind(T target) {
    target.titleTv = null;
    target.leftTv = null;
    target.rockBtn = null;
    target.rock_iv = null;
  }
}
