/*
 * Assigns DiceActivity's toolbar views, roll button, six dice images and extra row layout from
 * views found by id in the given source, and nulls all eleven fields on unbind. findRequiredView
 * fails, naming the quoted field, when an id is missing, and castView casts to the field's
 * declared type.
 */
package com.qualatro.moequest.module.vote;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zd.chouqian.R;

public class DiceActivity$$ViewBinder<T extends com.qualatro.moequest.module.vote.DiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tool_title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.tool_title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.ivLeftIv, "field 'leftTv'");
    target.leftTv = finder.castView(view, R.id.ivLeftIv, "field 'leftTv'");
    // The right toolbar item is a TextView; the activity later sets its text to the settings label
    // and opens the settings screen from it.
    view = finder.findRequiredView(source, R.id.ivRightTv, "field 'rightTv'");
    target.rightTv = finder.castView(view, R.id.ivRightTv, "field 'rightTv'");
    view = finder.findRequiredView(source, R.id.dice_button, "field 'diceBtn'");
    target.diceBtn = finder.castView(view, R.id.dice_button, "field 'diceBtn'");
    // Six image views, dice_iv0 to dice_iv5; the activity shows a subset of them according to the
    // stored dice count.
    view = finder.findRequiredView(source, R.id.dice_iv0, "field 'dice_iv0'");
    target.dice_iv0 = finder.castView(view, R.id.dice_iv0, "field 'dice_iv0'");
    view = finder.findRequiredView(source, R.id.dice_iv1, "field 'dice_iv1'");
    target.dice_iv1 = finder.castView(view, R.id.dice_iv1, "field 'dice_iv1'");
    view = finder.findRequiredView(source, R.id.dice_iv2, "field 'dice_iv2'");
    target.dice_iv2 = finder.castView(view, R.id.dice_iv2, "field 'dice_iv2'");
    view = finder.findRequiredView(source, R.id.dice_iv3, "field 'dice_iv3'");
    target.dice_iv3 = finder.castView(view, R.id.dice_iv3, "field 'dice_iv3'");
    view = finder.findRequiredView(source, R.id.dice_iv4, "field 'dice_iv4'");
    target.dice_iv4 = finder.castView(view, R.id.dice_iv4, "field 'dice_iv4'");
    view = finder.findRequiredView(source, R.id.dice_iv5, "field 'dice_iv5'");
    target.dice_iv5 = finder.castView(view, R.id.dice_iv5, "field 'dice_iv5'");
    // The activity's onResume shows dice1_ll only for counts of four or more.
    view = finder.findRequiredView(source, R.id.dice1_ll, "field 'dice1_ll'");
    target.dice1_ll = finder.castView(view, R.id.dice1_ll, "field 'dice1_ll'");
  }

  @Override
  public void unbind(T target) {
    target.titleTv = null;
    target.leftTv = null;
    target.rightTv = null;
    target.diceBtn = null;
    target.dice_iv0 = null;
    target.dice_iv1 = null;
    target.dice_iv2 = null;
    target.dice_iv3 = null;
    target.dice_iv4 = null;
    target.dice_iv5 = null;
    target.dice1_ll = null;
  }
}
