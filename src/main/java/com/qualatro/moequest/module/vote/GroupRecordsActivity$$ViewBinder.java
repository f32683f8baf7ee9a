/*
 * Binds the records screen's toolbar title, back icon and record list to the activity's fields by
 * view id, and clears them on unbind.
 */
package com.qualatro.moequest.module.vote;

import butterknife.ButterKnife;

import com.zd.chouqian.R;

public class GroupRecordsActivity$$ViewBinder<T extends GroupRecordsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.titleTv = finder.castView(finder.findRequiredView(source, R.id.tool_title_tv, "field 'titleTv'"), R.id.tool_title_tv, "field 'titleTv'");
        target.leftTv = finder.castView(finder.findRequiredView(source, R.id.ivLeftIv, "field 'leftTv'"), R.id.ivLeftIv, "field 'leftTv'");
        // The list comes from the recordslist id; a layout without it fails here with the quoted
        // field name.
        target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recordslist, "field 'mRecyclerView'"), R.id.recordslist, "field 'mRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.titleTv = null;
        target.leftTv = null;
        target.mRecyclerView = null;
    }
}
