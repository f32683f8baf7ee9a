/*
 * Feeds a grid of face-down cards from a list of Label objects, keeping one opened flag per
 * position. getView draws each card from its flag, and a tap opens BrandDialog with the card's
 * number and text. The dialog's close callback sets the flag and calls notifyDataSetChanged, which
 * makes the grid call getView again so the card is redrawn face up.
 */
package com.qualatro.moequest.adapter.vote;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualatro.moequest.dialog.BrandDialog;
import com.qualatro.moequest.listener.CloseListener;
import com.qualatro.moequest.utils.Label;
import com.zd.chouqian.R;

import java.util.List;

/**
 * The cards of CardActivity's grid. A card shows its back until it is tapped; the tap shows the
 * card's number (input index + 1) and text in BrandDialog, and once that dialog closes the card
 * stays face up with its number.
 */
public class BrandAdapter extends BaseAdapter
{
    private Context context;
    private List<Label> labels;
    private LinearLayout dialogBack;
    /**
     * One flag per position, all false at first; its length is fixed from labels.size() in the
     * constructor, and a flag only turns true when that card's dialog closes.
     */
    private boolean[] opened;

    public BrandAdapter(Context context, List<Label> labels, LinearLayout dialogBack)
    {
        this.context = context;
        this.labels = labels;
        this.dialogBack = dialogBack;
        opened = new boolean[labels.size()];
    }

    @Override
    public int getCount()
    {
        return labels.size();
    }

    @Override
    public Object getItem(int position)
    {
        return labels.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        // A recycled view is reused as is, so both visibilities below are set on every call to
        // clear another card's state.
        if (convertView == null)
            convertView = LayoutInflater.from(context).inflate(R.layout.item_brand, parent, false);
        ImageView back = convertView.findViewById(R.id.brand_item_back);
        TextView num = convertView.findViewById(R.id.brand_item_num);
        final Label label = labels.get(position);
        // The number comes from the label's own index, not the grid position: a label with index 2
        // shows 3 followed by the card_num text.
        num.setText((label.getIndex() + 1) + context.getString(R.string.card_num));
        // The back and the number are always opposite: a closed card shows only its back, an
        // opened one only its number.
        back.setVisibility(opened[position] ? View.GONE : View.VISIBLE);
        num.setVisibility(opened[position] ? View.VISIBLE : View.GONE);
        convertView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The dialog shows the same 1-based number as the card face.
                BrandDialog dialog = new BrandDialog(context, label.getIndex() + 1, label.getText(), dialogBack);
                dialog.setCloseListener(new CloseListener()
                {
                    @Override
                    public void close()
                    {
                        // The card is marked only when the dialog closes, so it stays face down
                        // while the dialog is open; the redraw then runs getView again with the
                        // new flag.
                        opened[position] = true;
                        notifyDataSetChanged();
                    }
                });
                dialog.show();
            }
        });
        return convertView;
    }
}
