/*
 * Binds the six views of ChouqianAboutActivity by resource id: the bq, update, about and zc rows,
 * the title text and the back image. Each view is cast to its field's type, and unbind sets every
 * field back to null. findRequiredView throws when an id is missing from the layout, naming the
 * quoted field.
 */
package com.qualatro.moequest.module.vote;

import android.view.View;

import butterknife.ButterKnife;

import com.zd.chouqian.R;

public class ChouqianAboutActivity$$ViewBinder<T extends com.qualatro.moequest.module.vote.ChouqianAboutActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The four row fields are LinearLayouts that the activity uses as clickable items.
    view = finder.findRequiredView(source, R.id.bq_ll, "field 'bqll'");
    target.bqll = finder.castView(view, R.id.bq_ll, "field 'bqll'");
    view = finder.findRequiredView(source, R.id.update_ll, "field 'updatell'");
    target.updatell = finder.castView(view, R.id.update_ll, "field 'updatell'");
    view = finder.findRequiredView(source, R.id.about_ll, "field 'aboutll'");
    target.aboutll = finder.castView(view, R.id.about_ll, "field 'aboutll'");
    view = finder.findRequiredView(source, R.id.zc_ll, "field 'zcll'");
    target.zcll = finder.castView(view, R.id.zc_ll, "field 'zcll'");
    view = finder.findRequiredView(source, R.id.tool_title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.tool_title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.ivLeftIv, "field 'leftTv'");
    target.leftTv = finder.castView(view, R.id.ivLeftIv, "field 'leftTv'");
  }

  /**
   * Sets all six fields to null so the activity drops its references to the views.
   */
  @Override
  public void unbind(T target) {
    target.bqll = null;
    target.updatell = null;
    target.aboutll = null;
    target.zcll = null;
    target.titleTv = null;
    target.leftTv = null;
  }
}
