/*
 * Binds the dice settings screen's title text, back icon and count input to the activity's fields
 * by view id, and clears them again on unbind.
 */
package com.qualatro.moequest.module.vote;

import butterknife.ButterKnife;

import com.zd.chouqian.R;

public class DiceSettingActivity$$ViewBinder<T extends DiceSettingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup is required: if the layout lacks the id, it fails with the quoted field name
        // in its message.
        target.titleTv = finder.castView(finder.findRequiredView(source, R.id.tool_title_tv, "field 'titleTv'"), R.id.tool_title_tv, "field 'titleTv'");
        target.leftTv = finder.castView(finder.findRequiredView(source, R.id.ivLeftIv, "field 'leftTv'"), R.id.ivLeftIv, "field 'leftTv'");
        target.dicenum_value_et = finder.castView(finder.findRequiredView(source, R.id.dicenum_value_et, "field 'dicenum_value_et'"), R.id.dicenum_value_et, "field 'dicenum_value_et'");
    }

    @Override
    public void unbind(T target) {
        target.titleTv = null;
        target.leftTv = null;
        target.dicenum_value_et = null;
    }
}
