/*
 * Shows a list of Group entries in RecyclerView rows inflated from item_group, taking the label
 * and members text from the list at each bound position. The list passed in is held, not rebuilt,
 * so its size is the row count and later edits by its owner show only after the adapter is
 * notified. Click and long-click wiring is inherited from the base adapter's bind method.
 */
package com.qualatro.moequest.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualatro.moequest.adapter.base.AbsRecyclerViewAdapter;
import com.qualatro.moequest.model.vote.Group;
import com.zd.chouqian.R;

import java.util.List;

/**
 * Rows of the group list: one group a row, its label (groupid) beside its members (groupname).
 */
public class GroupAdapter extends AbsRecyclerViewAdapter {

    /**
     * The same list object the caller passed; row positions index straight into it.
     */
    private final List<Group> groups;

    public GroupAdapter(RecyclerView recyclerView, List<Group> groups) {
        super(recyclerView);
        this.groups = groups;
    }

    @Override
    public ClickableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ClickableViewHolder holder, int position) {
        // Safe to cast since onCreateViewHolder returns ItemViewHolder for every view type.
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        itemHolder.labelTv.setText(groups.get(position).getGroupid());
        itemHolder.membersTv.setText(groups.get(position).getGroupname());
        // Called last so the base class adds its tap and long-press listeners to the freshly bound
        // row.
        super.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    static class ItemViewHolder extends ClickableViewHolder {

        final TextView labelTv;

        final TextView membersTv;

        /**
         * Caches the two text views so later binds of a recycled row skip the view lookups.
         */
        ItemViewHolder(View itemView) {
            super(itemView);
            labelTv = itemView.findViewById(R.id.group_label_tv);
            membersTv = itemView.findViewById(R.id.group_members_tv);
        }
    }
}
