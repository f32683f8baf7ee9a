/*
 * Edits the text of an existing numbered card. onCreate inflates the layout, then findId loads the
 * given content into the EditText with the cursor at its end, titles the dialog with the number
 * and wires the save and cancel buttons. Save hands the current text to the SaveCardListener,
 * cancel calls the DeleteListener, and either press then dismisses. Showing and dismissing fade
 * the caller's background layout in and out over 400 ms with a plain alpha animation.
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

public class ContentDialog extends Dialog implements View.OnClickListener,EditText.OnEditorActionListener
{
    private String content;
    private int loaction;
    private LinearLayout dialogBack;
    private Context context;
    private InputListener inputListener;
    private TouchImageView save, cancel;
    private TextView title;
    private EditText editText;
    /**
     * Both listeners are optional; when one is null its button only closes the dialog.
     */
    private SaveCardListener saveLinstener;
    private DeleteListener deleteLinstener;

    public ContentDialog(Context context, String content, int loaction, LinearLayout dialogBack)
    {
        super(context, R.style.ContentDialog);
        this.content = content;
        this.loaction = loaction;
        this.context = context;
        this.dialogBack = dialogBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_item);
        findId();
        getWindow().setWindowAnimations(R.style.dialogWindowAnim);
    }

    private void findId()
    {
        title = findViewById(R.id.dialog_title);
        save = findViewById(R.id.dialog_save);
        cancel = findViewById(R.id.dialog_cancel);
        AnimUtils.setTouchImageView(save, context, R.drawable.save_on, R.drawable.save_off);
        AnimUtils.setTouchImageView(cancel, context, R.drawable.cancel_on, R.drawable.cancel_off);
        editText = findViewById(R.id.dialog_edit_text);
        // The InputListener is attached only after this fill and the cursor move, so loading the
        // initial text does not reach it.
        if (!editText.getText().toString().equals(content))
            editText.setText(content);
        // Places the cursor after the last character; for content "abc" the selection index is 3.
        editText.setSelection(editText.length());
        title.setText(loaction + "号签儿");
        setOnclick();
        editText.setOnEditorActionListener(this);
        inputListener = new InputListener(editText);
        editText.addTextChangedListener(inputListener);
    }

    private void setOnclick()
    {
        save.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            // The cancel button deletes the card rather than only closing; the dismiss after the
            // switch still runs.
            case R.id.dialog_cancel:
                if (deleteLinstener != null)
                    deleteLinstener.delete();
                break;

            case R.id.dialog_save:
                if (saveLinstener != null)
                    saveLinstener.save(editText.getText().toString());
                break;
        }
        // Runs for every click, after the listener, so the listener reads the text before the
        // dialog and background close.
        dismiss();
    }

    public void setSaveLinstener(SaveCardListener saveLinstener)
    {
        this.saveLinstener = saveLinstener;
    }

    //editText操作回掉
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
        // Returning true for an Enter key event marks it as handled, so the editor's default Enter
        // action is skipped; editor actions that arrive with a null event return false.
        if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
            return true;
        else
            return false;
    }

    @Override
    public void show()
    {
        // The background starts fading in before the window is shown.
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
        // The layout is hidden at once, then a 400 ms alpha fade from 1 to 0 is started; fillAfter
        // keeps the end alpha after it completes, and clearAnimation stops any fade still running
        // from a previous show.
        bkg.setVisibility(View.GONE);
        AnimationSet as = new AnimationSet(true);
        AlphaAnimation aa = new AlphaAnimation(1.0f, 0.0f);
        aa.setDuration(400);
        as.addAnimation(aa);
        as.setFillEnabled(true);
        as.setFillAfter(true);
        bkg.clearAnimation();
        bkg.startAnimation(as);
    }

    //显示背景
    private void showBackgroud(View bkg)
    {
        // Same 400 ms fade in reverse, from 0 to 1 alpha, with the end alpha held. The view is
        // made visible first, since hiding left it gone.
        bkg.setVisibility(View.VISIBLE);
        AnimationSet as = new AnimationSet(true);
        AlphaAnimation aa = new AlphaAnimation(0.0f, 1.0f);
        aa.setDuration(400);
        as.addAnimation(aa);
        as.setFillEnabled(true);
        as.setFillAfter(true);
        bkg.clearAnimation();
        bkg.startAnimation(as);
    }

    public DeleteListener getDeleteLinstener()
    {
        return deleteLinstener;
    }

    public void setDeleteLinstener(DeleteListener deleteLinstener)
    {
        this.deleteLinstener = deleteLinstener;
    }

    public SaveCardListener getSaveLinstener()
    {
        return saveLinstener;
    }

}
