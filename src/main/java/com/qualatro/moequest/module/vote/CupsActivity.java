/*
 * Showcase screen where each of three install labels opens an app-store details page for a fixed
 * package name through a market-scheme view intent. The back icon finishes the activity.
 */
package com.qualatro.moequest.module.vote;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.qualatro.moequest.base.RxBaseActivity;
import com.zd.chouqian.R;

public class CupsActivity extends RxBaseActivity implements View.OnClickListener {

    /**
     * Package-private, like the other view fields, so CupsActivity$$ViewBinder can assign it.
     */
    TextView install_tv1;

    TextView install_tv2;

    TextView install_tv3;

    ImageView leftTv;

    TextView titleTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cups;
    }


    @Override
    public void initToolBar() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        leftTv.setBackgroundResource(R.mipmap.icon_back);
        titleTv.setText("作品展示");
        leftTv.setOnClickListener(this);
        install_tv1.setOnClickListener(this);
        install_tv2.setOnClickListener(this);
        install_tv3.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Ids not listed fall through with no action.
        switch (view.getId()) {
            case R.id.ivLeftIv:
                finish();
                break;
            case R.id.install_tv1:
                gotoMarket("com.hdll.goodnight");
                break;
            case R.id.install_tv2:
                gotoMarket("com.hdll.zaoan");
                break;
            case R.id.install_tv3:
                gotoMarket("com.hdll.xiaomishu");
                break;
        }
    }

    public void gotoMarket(String packageName) {
        // The package name is appended to the fixed details query, and any installed app that
        // handles the market scheme may open it.
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            // With no such app, startActivity throws ActivityNotFoundException, and the catch
            // shows a short toast instead.
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "抱歉，您可以到其他应用市场搜一下!", Toast.LENGTH_SHORT).show();
        }
    }
}
