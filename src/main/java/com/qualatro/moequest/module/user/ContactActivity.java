/*
 * Fills one text screen from a string extra read in initViews: the title and body strings are
 * chosen together, so the two always belong to the same text. The back icon is the only control
 * and simply finishes the screen.
 */
package com.qualatro.moequest.module.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualatro.moequest.base.RxBaseActivity;
import com.zd.chouqian.R;

/**
 * Shows a fixed text: the extra "type" is "contact" (the about screen's 吐槽 row) or "about".
 */
public class ContactActivity extends RxBaseActivity implements View.OnClickListener {

    TextView titleTv;

    ImageView leftTv;

    TextView contentTv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        titleTv = findViewById(R.id.tool_title_tv);
        leftTv = findViewById(R.id.ivLeftIv);
        contentTv = findViewById(R.id.content_tv);
        leftTv.setOnClickListener(this);
        // The constant comes first so a missing extra compares false instead of throwing; any
        // value other than "contact" shows the about text.
        if ("contact".equals(getIntent().getStringExtra("type"))) {
            titleTv.setText(R.string.user_feedback);
            contentTv.setText(R.string.user_contact_text);
        } else {
            titleTv.setText(R.string.about);
            contentTv.setText(R.string.user_about_text);
        }
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void onClick(View v) {
        // Other clicks are ignored; only the back icon is wired to this listener.
        if (v.getId() == R.id.ivLeftIv) {
            finish();
        }
    }
}
