/*
 * A dialog that inflates its layout in onCreate, on first show, and only then wires clicks. Each
 * listed id gets this dialog as its click listener. A click optionally dismisses the dialog, then
 * passes the clicked view to the listener.
 */
package com.qualatro.moequest.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * A dialog that shows the given layout and reports clicks on the listed ids.
 */
public class ServiceDialog extends Dialog implements View.OnClickListener {

    private final int layoutResID;
    private final int[] listenedItems;
    private final boolean isDismissAfterClick;
    private OnCenterItemClickListener listener;

    public interface OnCenterItemClickListener {
        void OnCenterItemClick(ServiceDialog dialog, View view);
    }

    public ServiceDialog(Context context, int layoutResID, int[] listenedItems, boolean isDismissAfterClick) {
        super(context);
        this.layoutResID = layoutResID;
        this.listenedItems = listenedItems;
        this.isDismissAfterClick = isDismissAfterClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutResID);
        // Every id must exist in the layout; otherwise findViewById returns null and the call
        // throws.
        for (int id : listenedItems) {
            findViewById(id).setOnClickListener(this);
        }
    }

    public void setOnCenterItemClickListener(OnCenterItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Dismissing comes before the callback, so the listener sees an already dismissed dialog.
        if (isDismissAfterClick) {
            dismiss();
        }
        if (listener != null) {
            listener.OnCenterItemClick(this, view);
        }
    }
}
