package com.qualatro.moequest.module.vote;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualatro.moequest.base.RxBaseActivity;
import com.zd.chouqian.R;

/**
 * Shows the page at the extra "url" under the extra "title".
 */
public class WebActivity extends RxBaseActivity implements View.OnClickListener {

    TextView titleTv;

    ImageView leftTv;

    WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        titleTv = findViewById(R.id.tool_title_tv);
        leftTv = findViewById(R.id.ivLeftIv);
        webView = findViewById(R.id.web_view);
        leftTv.setOnClickListener(this);
        titleTv.setText(getIntent().getStringExtra("title"));
        // Links of the page open in this view rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivLeftIv) {
            finish();
        }
    }
}
