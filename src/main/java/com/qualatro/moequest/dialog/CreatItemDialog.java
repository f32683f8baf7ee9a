/*
 * Collects text for a new numbered card. The constructor fixes the content to an empty string, so
 * initView leaves the EditText empty with the cursor at position 0, and the title is the number
 * joined to the card_num string resource. Save passes the typed text to the optional
 * SaveCardListener and then dismisses; cancel only dismisses. The caller's background layout fades
 * between alpha 0 and 0.5 over 201 ms on show and on dismiss or hide.
 */
package com.qualatro.moequest.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualatro.moequest.listener.InputListener;
import com.qualatro.moequest.listener.SaveCardListener;
import com.qualatro.moequest.utils.AnimUtils;
import com.qualatro.moequest.view.TouchImageView;
import com.zd.chouqian.R;

public class CreatItemDialog extends Dialog implements View.OnClickListener,EditText.OnEditorActionListener
{
    private int loaction;
    private LinearLayout dialogBack;
    private Context context;
    private String content;
    private InputListener inputListener;
    private TouchImageView save, cancel;
    private TextView title;
    private EditText editText;
    private SaveCardListener saveLinstener;

    public CreatItemDialog(Context context, int loaction, LinearLayout dialogBack)
    {
        super(context, R.style.ContentDialog);
        this.context = context;
        this.loaction = loaction;
        this.dialogBack = dialogBack;
        // Always empty here; initView compares the layout's text with it and clears any preset
        // text.
        content = "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_creat_item);
        initView();
        getWindow().setWindowAnimations(R.style.dialogWindowAnim);
    }

    private void initView()
    {
        title = findViewById(R.id.dialog_creat_title);
        save = findViewById(R.id.dialog_creat_save);
        cancel = findViewById(R.id.dialog_creat_cancel);
        AnimUtils.setTouchImageView(save, context, R.drawable.save_on, R.drawable.save_off);
        AnimUtils.setTouchImageView(cancel, context, R.drawable.cancel_on, R.drawable.cancel_off);

        editText = findViewById(R.id.dialog_creat_edit_text);
        if (!editText.getText().toString().equals(content))
            editText .setText(content);
        editText .setSelection(editText .length());
        // For example, loaction 2 yields "2" followed by the card_num resource string.
        title.setText(loaction + context.getResources().getString(R.string.card_num));
        setOnclick();
        inputListener = new InputListener(editText);
        // Attached after the text is set, so clearing preset text does not reach the
        // InputListener.
        editText.addTextChangedListener(inputListener);

    }

    private void setOnclick()
    {
        editText.setOnEditorActionListener(this);
        save.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    //editText操作回掉
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
        // Consumes Enter key events so the editor's default Enter handling is skipped; a null
        // event returns false.
        if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
            return true;
        else
            return false;
    }

    @Override
    public void onClick(View v)
    {
        // Only the save id has a case; the cancel button, like any other view, goes straight to
        // dismiss with no callback.
        switch (v.getId())
        {
            case R.id.dialog_creat_save:
                if (saveLinstener != null)
                    saveLinstener.save(editText.getText().toString());
                break;
        }
        // Reached for cancel as well, and goes through the overridden dismiss so the background
        // fades out.
        dismiss();
    }


    public SaveCardListener getSaveLinstener()
    {
        return saveLinstener;
    }

    public void setSaveLinstener(SaveCardListener saveLinstener)
    {
        this.saveLinstener = saveLinstener;
    }

    @Override
    public void show()
    {
        showBackgroud(dialogBack);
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

    //隐藏背景
    private void hideBackgroud(View bkg)
    {

        // The layout is hidden at once, then a 201 ms fade from half to zero alpha is started with
        // its end alpha held; clearAnimation stops a fade still running from show.
        bkg.setVisibility(View.GONE);
        AnimationSet as = new AnimationSet(true);
        AlphaAnimation aa = new AlphaAnimation(0.5f, 0.0f);
        aa.setDuration(201);
        as.addAnimation(aa);
        as.setFillEnabled(true);
        as.setFillAfter(true);
        bkg.clearAnimation();
        bkg.startAnimation(as);
    }

    //显示背景
    private void showBackgroud(View bkg)
    {
        // Made visible before fading in to half alpha, which fillAfter then holds, so the
        // background stays semi-transparent while the dialog is shown.
        bkg.setVisibility(View.VISIBLE);
        AnimationSet as = new AnimationSet(true);
        AlphaAnimation aa = new AlphaAnimation(0.0f, 0.5f);
        aa.setDuration(201);
        as.addAnimation(aa);
        as.setFillEnabled(true);
        as.setFillAfter(true);
        bkg.clearAnimation();
        bkg.startAnimation(as);
    }
}
