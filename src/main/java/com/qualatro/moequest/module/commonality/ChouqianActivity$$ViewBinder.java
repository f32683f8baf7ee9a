/*
 * Wires ChouqianActivity's view fields to its inflated layout. bind looks up each view by resource
 * id from the source and stores it on the target, cast to the field's type. unbind clears the same
 * twelve fields. The two methods must stay in step, so a field added to one needs a matching line
 * in the other.
 */
package com.qualatro.moequest.module.commonality;

import android.view.View;

import butterknife.ButterKnife;

import com.zd.chouqian.R;

public class ChouqianActivity$$ViewBinder<T extends com.qualatro.moequest.module.commonality.ChouqianActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is not in the
    // layout, so every view listed here must exist in activity_chouqian. The quoted text only
    // feeds that error message.
    view = finder.findRequiredView(source, R.id.tool_title_tv, "field 'titleTv'");
    // castView converts the found view to the declared type of the field it is assigned to, so a
    // type mismatch fails here rather than at the view's first use.
    target.titleTv = finder.castView(view, R.id.tool_title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.ivRightTv, "field 'rightTv'");
    target.rightTv = finder.castView(view, R.id.ivRightTv, "field 'rightTv'");
    view = finder.findRequiredView(source, R.id.chouqian_ll0, "field 'chouqianll0'");
    target.chouqianll0 = finder.castView(view, R.id.chouqian_ll0, "field 'chouqianll0'");
    view = finder.findRequiredView(source, R.id.chouqian_ll1, "field 'chouqianll1'");
    target.chouqianll1 = finder.castView(view, R.id.chouqian_ll1, "field 'chouqianll1'");
    view = finder.findRequiredView(source, R.id.chouqian_ll2, "field 'chouqianll2'");
    target.chouqianll2 = finder.castView(view, R.id.chouqian_ll2, "field 'chouqianll2'");
    view = finder.findRequiredView(source, R.id.chouqian_ll3, "field 'chouqianll3'");
    target.chouqianll3 = finder.castView(view, R.id.chouqian_ll3, "field 'chouqianll3'");
    view = finder.findRequiredView(source, R.id.chouqian_ll4, "field 'chouqianll4'");
    target.chouqianll4 = finder.castView(view, R.id.chouqian_ll4, "field 'chouqianll4'");
    view = finder.findRequiredView(source, R.id.chouqian_ll5, "field 'chouqianll5'");
    target.chouqianll5 = finder.castView(view, R.id.chouqian_ll5, "field 'chouqianll5'");
    view = finder.findRequiredView(source, R.id.chouqian_ll6, "field 'chouqianll6'");
    target.chouqianll6 = finder.castView(view, R.id.chouqian_ll6, "field 'chouqianll6'");
    view = finder.findRequiredView(source, R.id.chouqian_ll7, "field 'chouqianll7'");
    target.chouqianll7 = finder.castView(view, R.id.chouqian_ll7, "field 'chouqianll7'");
    view = finder.findRequiredView(source, R.id.ivRightIv, "field 'ivRightIv'");
    target.ivRightIv = finder.castView(view, R.id.ivRightIv, "field 'ivRightIv'");
    view = finder.findRequiredView(source, R.id.banner_container, "field 'mExpressContainer'");
    target.mExpressContainer = finder.castView(view, R.id.banner_container, "field 'mExpressContainer'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field drops the activity's references to its views, so any access between
    // unbind and a new bind meets null.
    target.titleTv = null;
    target.rightTv = null;
    target.chouqianll0 = null;
    target.chouqianll1 = null;
    target.chouqianll2 = null;
    target.chouqianll3 = null;
    target.chouqianll4 = null;
    target.chouqianll5 = null;
    target.chouqianll6 = null;
    target.chouqianll7 = null;
    target.ivRightIv = null;
    target.mExpressContainer = null;
  }
}
