/*
 * Binds the four views of CardRecordsActivity by resource id: title text, back image, the
 * right-hand text action and the records list. Each view is cast to its field's type, and unbind
 * sets each field back to null. findRequiredView throws when the layout lacks an id, naming the
 * quoted field.
 */
package com.qualatro.moequest.module.vote;

import android.view.View;

import butterknife.ButterKnife;

import com.zd.chouqian.R;

public class CardRecordsActivity$$ViewBinder<T extends com.qualatro.moequest.module.vote.CardRecordsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tool_title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.tool_title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.ivLeftIv, "field 'leftTv'");
    target.leftTv = finder.castView(view, R.id.ivLeftIv, "field 'leftTv'");
    // ivRightTv is a TextView despite its prefix, and the activity uses it as the clear-all
    // action.
    view = finder.findRequiredView(source, R.id.ivRightTv, "field 'ivRightTv'");
    target.ivRightTv = finder.castView(view, R.id.ivRightTv, "field 'ivRightTv'");
    // The records list is bound to the field named mRecyclerView.
    view = finder.findRequiredView(source, R.id.recordslist, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recordslist, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.titleTv = null;
    target.leftTv = null;
    target.ivRightTv = null;
    target.mRecyclerView = null;
  }
}
