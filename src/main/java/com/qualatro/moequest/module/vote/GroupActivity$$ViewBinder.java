/*
 * Binds the grouping screen's toolbar title, back icon, settings link, start button, result list,
 * group summary line and rolling-name text to the activity's fields by view id, and clears all
 * seven on unbind.
 */
package com.qualatro.moequest.module.vote;

import butterknife.ButterKnife;

import com.zd.chouqian.R;

public class GroupActivity$$ViewBinder<T extends GroupActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.titleTv = finder.castView(finder.findRequiredView(source, R.id.tool_title_tv, "field 'titleTv'"), R.id.tool_title_tv, "field 'titleTv'");
        target.leftTv = finder.castView(finder.findRequiredView(source, R.id.ivLeftIv, "field 'leftTv'"), R.id.ivLeftIv, "field 'leftTv'");
        target.rightTv = finder.castView(finder.findRequiredView(source, R.id.ivRightTv, "field 'rightTv'"), R.id.ivRightTv, "field 'rightTv'");
        // The field names do not follow the ids here: startBtn comes from button and mainText from
        // textView, so renaming a layout id means changing it here too.
        target.startBtn = finder.castView(finder.findRequiredView(source, R.id.button, "field 'startBtn'"), R.id.button, "field 'startBtn'");
        target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.grouplist, "field 'mRecyclerView'"), R.id.grouplist, "field 'mRecyclerView'");
        target.grouptitleTv = finder.castView(finder.findRequiredView(source, R.id.grouptitle, "field 'grouptitleTv'"), R.id.grouptitle, "field 'grouptitleTv'");
        target.mainText = finder.castView(finder.findRequiredView(source, R.id.textView, "field 'mainText'"), R.id.textView, "field 'mainText'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields lets the views be released while the activity object lives on; the
        // fields must not be used after this.
        target.titleTv = null;
        target.leftTv = null;
        target.rightTv = null;
        target.startBtn = null;
        target.mRecyclerView = null;
        target.grouptitleTv = null;
        target.mainText = null;
    }
}
