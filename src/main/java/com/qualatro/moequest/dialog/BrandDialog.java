/*
 * Shows a read-only numbered card: the constructor stores the number and text, onCreate inflates
 * the layout and fills the title and body from them, and the close image button dismisses the
 * dialog. Showing fades in the caller's background layout through AnimUtils. Each call to dismiss
 * or hide fades that layout out and then notifies the optional CloseListener before the window
 * closes, so closing by the button also reaches the listener.
 */
package com.qualatro.moequest.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualatro.moequest.listener.CloseListener;
import com.qualatro.moequest.utils.AnimUtils;
import com.qualatro.moequest.view.TouchImageView;
import com.zd.chouqian.R;

public class BrandDialog extends Dialog implements View.OnClickListener
{

    private String content;
    private TouchImageView closeBtn;
    private TextView title, contentTv;
    /**
     * Number shown in the title; the int is concatenated with a fixed suffix string when the view
     * is built.
     */
    private int loaction;
    private Context context;
    /**
     * Belongs to the caller's layout; this dialog only shows or hides it through AnimUtils and
     * never adds or removes it.
     */
    private LinearLayout dialogBack;
    private CloseListener closeListener;

    public BrandDialog(Context context, int loaction, String content, LinearLayout dialogBack)
    {
        super(context, R.style.BrandDialog);
        this.loaction = loaction;
        this.content = content;
        this.context = context;
        this.dialogBack = dialogBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_brand);
        initView();
        getWindow().setWindowAnimations(R.style.dialogWindowAnim);
    }

    private void initView()
    {
        title = findViewById(R.id.brand_dialog_title);
        contentTv = findViewById(R.id.brand_dialog_text);
        closeBtn = findViewById(R.id.brand_dialog_cancel);
        AnimUtils.setTouchImageView(closeBtn, context, R.drawable.know_on, R.drawable.know_off);
        closeBtn.setOnClickListener(this);
        // The hint is what the TextView displays when content is null or empty.
        contentTv.setHint("（空）");
        contentTv.setText(content);
        // String concatenation of the int; for example, loaction 7 yields "7" followed by the
        // suffix.
        title.setText(loaction + "号签儿");
    }

    @Override
    public void onClick(View v)
    {
        dismiss();
    }

    @Override
    public void show()
    {
        AnimUtils.showView(dialogBack);
        super.show();
    }

    @Override
    public void dismiss()
    {
        hideBackgroud(dialogBack);
        super.dismiss();
    }

    @Override
    public void hide()
    {
        hideBackgroud(dialogBack);
        super.hide();
    }

    private void hideBackgroud(View bkg)
    {
        AnimUtils.hideView(bkg);
        if (closeListener != null)
            closeListener.close();
    }

    public CloseListener getCloseListener()
    {
        return closeListener;
    }

    public void setCloseListener(CloseListener closeListener)
    {
        this.closeListener = closeListener;
    }
}
