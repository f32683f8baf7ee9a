/*
 * Binds a list of Group records to RecyclerView rows inflated from item_card_records, reading the
 * list by position on every bind. The adapter keeps the caller's list reference, so a caller that
 * changes the list must notify the adapter itself. Tap and long-press handling comes from the base
 * class, which the bind step hands over to last.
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
 * Rows of a records screen: one record a row, its title (groupid) above its content (groupname).
 */
public class CardRecordsAdapter extends AbsRecyclerViewAdapter {

    /**
     * Shared with the caller; getItemCount and onBindViewHolder always read its current size and
     * entries.
     */
    private final List<Group> groups;

    public CardRecordsAdapter(RecyclerView recyclerView, List<Group> groups) {
        super(recyclerView);
        this.groups = groups;
    }

    @Override
    public ClickableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_records, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ClickableViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder here only ever creates ItemViewHolder.
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        itemHolder.titleTv.setText(groups.get(position).getGroupid());
        itemHolder.contentTv.setText(groups.get(position).getGroupname());
        // The base call comes after the text is set and attaches the listeners that report the
        // row's adapter position.
        super.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    static class ItemViewHolder extends ClickableViewHolder {

        final TextView titleTv;

        final TextView contentTv;

        /**
         * Both text views are looked up once per holder, so rebinding a recycled row only sets
         * text.
         */
        ItemViewHolder(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.record_title_tv);
            contentTv = itemView.findViewById(R.id.record_content_tv);
        }
    }
}
