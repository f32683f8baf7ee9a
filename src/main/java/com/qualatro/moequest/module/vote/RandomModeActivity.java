/*
 * Screen for the number draw: the fragment is committed first, and an optional full-screen ad is
 * prepared afterwards.
 */
package com.qualatro.moequest.module.vote;

import android.os.Bundle;

import com.qualatro.moequest.ADutils;
import com.qualatro.moequest.base.RxBaseActivity;
import com.qualatro.moequest.module.toutiao.TTFullScreenUtils;
import com.zd.chouqian.R;

public class RandomModeActivity extends RxBaseActivity {

    @Override
    public void initToolBar() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_random_mode;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        // Hosts NumberFragment in the content container.
        NumberFragment numberFragment = NumberFragment.newInstance();
        getSupportFragmentManager().beginTransaction().replace(R.id.content, numberFragment).commit();
        // The ad is set up only when ADutils.isshowchaping equals 1 and showad accepts the app
        // channel.
        if (ADutils.isshowchaping == 1 && ADutils.showad(ADutils.appChannel)) {
            TTFullScreenUtils.initFullScreenAd(RandomModeActivity.this, "YOUR_FULLSCREEN_AD_ID");
        }
    }
}
