/*
 * ButterKnife binder for NumberFragment: bind finds the textView and button views in source, fails
 * if either is missing, and casts them into mainText and startButton. unbind clears both fields
 * again.
 */
package com.qualatro.moequest.module.vote;

import android.view.View;

import butterknife.ButterKnife;

import com.zd.chouqian.R;

public class NumberFragment$$ViewBinder<T extends com.qualatro.moequest.module.vote.NumberFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textView, "field 'mainText'");
    target.mainText = finder.castView(view, R.id.textView, "field 'mainText'");
    view = finder.findRequiredView(source, R.id.button, "field 'startButton'");
    target.startButton = finder.castView(view, R.id.button, "field 'startButton'");
  }

  @Override
  public void unbind(T target) {
    target.mainText = null;
    target.startButton = null;
  }
}
