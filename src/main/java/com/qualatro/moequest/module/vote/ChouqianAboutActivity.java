/*
 * About screen with four clickable rows and a back icon. The bq and about rows both open
 * ContactActivity, told apart by the "type" extra, which is "contact" or "about". The update row
 * only shows a toast saying the app is the latest version. The zc row opens WebActivity with a
 * page title and an address to load.
 */
package com.qualatro.moequest.module.vote;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.qualatro.moequest.base.RxBaseActivity;
import com.qualatro.moequest.module.user.ContactActivity;
import com.zd.chouqian.R;

public class ChouqianAboutActivity extends RxBaseActivity implements View.OnClickListener {

    LinearLayout bqll;

    LinearLayout updatell;

    LinearLayout aboutll;

    LinearLayout zcll;

    TextView titleTv;

    ImageView leftTv;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        titleTv.setText(R.string.about);
        bqll.setOnClickListener(this);
        updatell.setOnClickListener(this);
        aboutll.setOnClickListener(this);
        leftTv.setBackgroundResource(R.mipmap.icon_back);
        leftTv.setOnClickListener(this);
        zcll.setOnClickListener(this);

    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivLeftIv:
                finish();
                break;
            case R.id.bq_ll:

                //吐槽
                Intent intent=new Intent(this,ContactActivity.class);
                // The "type" extra "contact" picks the contact mode of ContactActivity, as opposed
                // to "about" below.
                intent.putExtra("type","contact");
                startActivity(intent);
                break;

            case R.id.update_ll:

                // No version check is made, and this toast always appears.
                Toast.makeText(this, "已是最新版本", Toast.LENGTH_SHORT).show();

                break;

            case R.id.about_ll:
                Intent aboutIntent=new Intent(this,ContactActivity.class);
                aboutIntent.putExtra("type","about");
                startActivity(aboutIntent);

                break;


            case R.id.zc_ll:


                // WebActivity receives its page through the "title" and "url" extras.
                Intent privacyIntent=new Intent(ChouqianAboutActivity.this,WebActivity.class);
                privacyIntent.putExtra("title","隐私政策");
                privacyIntent.putExtra("url","http://203.0.113.9/privacy.html");
                startActivity(privacyIntent);

                break;
            default:;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_chouqian_about;
    }
}
