/*
 * ButterKnife binder for RandomRecordsActivity: bind finds the title text, the back icon and the
 * records RecyclerView by id in source, and fails if one is missing. It casts each into titleTv,
 * leftTv and mRecyclerView, and unbind nulls all three.
 */
package com.qualatro.moequest.module.vote;

import android.view.View;

import butterknife.ButterKnife;

import com.zd.chouqian.R;

public class RandomRecordsActivity$$ViewBinder<T extends com.qualatro.moequest.module.vote.RandomRecordsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tool_title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.tool_title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.ivLeftIv, "field 'leftTv'");
    target.leftTv = finder.castView(view, R.id.ivLeftIv, "field 'leftTv'");
    // RandomRecordsActivity attaches its layout manager and records adapter to this view.
    view = finder.findRequiredView(source, R.id.recordslist, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recordslist, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.titleTv = null;
    target.leftTv = null;
    target.mRecyclerView = null;
  }
}
