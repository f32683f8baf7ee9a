/*
 * Shows the cards passed in through the intent as a shuffled grid. onCreate sets the layout, reads
 * the cards with getData and then builds the views in setView. This order matters because setView
 * hands the labels list to BrandAdapter along with the dialog background layout. A full-screen ad
 * is set up only when ADutils.isshowchaping is 1 and ADutils.showad accepts the app channel. The
 * back icon returns result code 1 with a "close" extra set to true.
 */
package com.qualatro.moequest.module.vote;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualatro.moequest.ADutils;
import com.qualatro.moequest.adapter.vote.BrandAdapter;
import com.qualatro.moequest.module.toutiao.TTFullScreenUtils;
import com.qualatro.moequest.utils.Label;
import com.zd.chouqian.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CardActivity extends Activity implements View.OnClickListener {

    ImageView backIv;
    TextView titleTv;
    private List<Label> labels;
    private int count, countStop;

    private GridView gridView;
    private LinearLayout dialogBackGroud;
    private BrandAdapter adapter;
    private RelativeLayout adViewLayout;
    int color;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card);
        // Must run before setView, because BrandAdapter is built from labels and labels is null
        // until getData assigns it.
        getData(getIntent());
        setView();

        // Both flags must pass: the ad switch must be 1 and the channel check must return true.
        if (ADutils.isshowchaping == 1) {
            if (ADutils.showad(ADutils.appChannel)) {
                TTFullScreenUtils.initFullScreenAd(this, "YOUR_FULL_SCREEN_AD_CODE_ID");
            }
        }


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    private void setView() {
        backIv = findViewById(R.id.ivLeftIv);
        backIv.setBackgroundResource(R.mipmap.icon_back);
        backIv.setOnClickListener(this);
        titleTv = findViewById(R.id.tool_title_tv);
        titleTv.setText(R.string.card_play);

        adViewLayout = findViewById(R.id.brand_ad_layout);
        dialogBackGroud = findViewById(R.id.brand_dialog_backgroud);
        gridView = findViewById(R.id.brand_gridview);

        // The adapter receives the dialog background layout as well as the cards, so it can act on
        // that layout itself.
        adapter = new BrandAdapter(this, labels, dialogBackGroud);
        gridView.setAdapter(adapter);

    }

    /**
     * Cards arrive as a "count" extra plus string extras "card0" through "card{count-1}". Each
     * Label is built with its input index i before shuffling. Example: count 3 reads card0, card1
     * and card2 with indexes 0, 1 and 2, then shuffles them. No count gives an empty grid.
     */
    private void getData(Intent data) {
        count = data.getIntExtra("count", 0);
        labels = new ArrayList<Label>();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                labels.add(new Label(i, data.getStringExtra("card" + i)));
            }
        }
        Collections.shuffle(labels);
    }

    /**
     * System back keeps the default result, so the caller gets no "close" extra, unlike when the
     * back icon is pressed.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivLeftIv) {

            Intent data = new Intent();
            data.putExtra("close", true);
            // Result code 1 plus "close" = true is what tells the caller that the back icon was
            // used.
            setResult(1, data);
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();


    }
}
