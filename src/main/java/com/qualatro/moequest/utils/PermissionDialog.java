/*
 * Builds a dialog from the dialog_permission layout. The builder collects a message resource plus
 * the text and listener of two buttons; create() inflates the layout, sets the message and wires
 * both buttons. A click calls that button's listener with the dialog and BUTTON_POSITIVE or
 * BUTTON_NEGATIVE. The click itself does not dismiss the dialog, so the listener has to.
 */
package com.qualatro.moequest.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.zd.chouqian.R;

/**
 * A message with two buttons, built through its Builder.
 */
public class PermissionDialog extends Dialog {

    public PermissionDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        /**
         * A string resource id; it must be set before create(), since setText with the unset id 0
         * finds no resource.
         */
        private int message;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(int message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        /**
         * Each call builds a new dialog from the current builder values, so one builder can create
         * several.
         */
        public PermissionDialog create() {
            final PermissionDialog dialog = new PermissionDialog(context);
            dialog.setContentView(R.layout.dialog_permission);
            ((TextView) dialog.findViewById(R.id.permission_message)).setText(message);
            bind(dialog, R.id.permission_positive, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
            bind(dialog, R.id.permission_negative, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
            return dialog;
        }

        /**
         * With a null listener the button still takes clicks but does nothing.
         */
        private void bind(final PermissionDialog dialog, int id, String text, final DialogInterface.OnClickListener listener, final int which) {
            TextView button = dialog.findViewById(id);
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    }
                }
            });
        }
    }
}
