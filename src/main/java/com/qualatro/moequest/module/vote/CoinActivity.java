/*
 * Coin-toss screen with two ways to toss one TossImageView. The rhombus button spins it 40 turns
 * on three axes over 8000 ms while four timed translations move it, and it clears the result
 * label. The up button spins it 30 turns on the x-axis over 4000 ms while it moves up and down,
 * then posts a label for the drawn side after 4300 ms. Both draw 0 or 1 and pass 1 or -1 to
 * setResult before startToss. One Handler carries the delayed label, and it is emptied on a
 * rhombus toss and in onDestroy.
 */
package com.qualatro.moequest.module.vote;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualatro.moequest.base.RxBaseActivity;
import com.qualatro.moequest.widget.VoteView.TossImageView;
import com.zd.chouqian.R;

import java.security.SecureRandom;
import java.util.Random;

/**
 * 功能:抛硬币
 */
public class CoinActivity extends RxBaseActivity implements View.OnClickListener {

    /**
     * Package-private so the view binder can assign it; this field, leftTv and result_tv are null
     * after unbind.
     */
    TextView titleTv;

    ImageView leftTv;
    TextView result_tv;
    private Button rhombus, up;

    private static final String[] mStrings = {"up", "rhombus"};
    private TossImageView mTossImageView;
    /**
     * Created while the activity is constructed on the main thread, so posted label updates run on
     * the UI thread.
     */
    Handler handler = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_complex;
    }


    @Override
    public void initToolBar() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        titleTv.setText("抛硬币");
        leftTv.setBackgroundResource(R.mipmap.icon_back);
        leftTv.setOnClickListener(this);
        up = findViewById(R.id.up);
        rhombus = findViewById(R.id.rhombus);
        mTossImageView = findViewById(R.id.tiv);
        up.setOnClickListener(this);
        rhombus.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivLeftIv:
                finish();
                break;
            case R.id.rhombus:
                mTossImageView.cleareOtherAnimation();
                // This toss shows no label, so a straight toss's label, shown or pending, is
                // cleared.
                handler.removeCallbacksAndMessages(null);
                result_tv.setText("");
                // Four 2000 ms segments start at 0, 2000, 4000 and 6000 ms, filling the 8000 ms
                // toss set below; each moves 200 px on both axes, with x,y signs +,- then -,- then
                // -,+ then +,+.
                TranslateAnimation animation = new TranslateAnimation(0, 200, 0, -200);
                animation.setDuration(2000);

                TranslateAnimation animation2 = new TranslateAnimation(0, -200, 0, -200);
                animation2.setDuration(2000);
                animation2.setStartOffset(2000);

                TranslateAnimation animation3 = new TranslateAnimation(0, -200, 0, 200);
                animation3.setDuration(2000);
                animation3.setStartOffset(4000);

                TranslateAnimation animation4 = new TranslateAnimation(0, 200, 0, 200);
                animation4.setDuration(2000);
                animation4.setStartOffset(6000);

                mTossImageView.setInterpolator(new LinearInterpolator()).setDuration(8000).setCircleCount(40).setXAxisDirection(1).setYAxisDirection(1).setZAxisDirection(1);
                // nextInt(2) gives 0 or 1, so each result, 1 or -1, comes up about half the time.
                int i = new Random().nextInt(2);
                if (i == 0) {
                    mTossImageView.setResult(1);
                } else {
                    mTossImageView.setResult(-1);
                }

                mTossImageView.addOtherAnimation(animation);
                mTossImageView.addOtherAnimation(animation2);
                mTossImageView.addOtherAnimation(animation3);
                mTossImageView.addOtherAnimation(animation4);
                mTossImageView.startToss();
                break;
            case R.id.up:
                // Drawn once and used both for setResult and for the label below, so the text
                // matches the side passed to the toss view.
                int side = new SecureRandom().nextInt(2);
                mTossImageView.cleareOtherAnimation();
                // A 400 px upward move over 3000 ms, then a 400 px downward move from 3000 to 6000
                // ms; the spin set below ends at 4000 ms.
                TranslateAnimation animation5 = new TranslateAnimation(0, 0, 0, -400);
                animation5.setDuration(3000);

                TranslateAnimation animation6 = new TranslateAnimation(0, 0, 0, 400);
                animation6.setDuration(3000);
                animation6.setStartOffset(3000);
                mTossImageView.setInterpolator(new DecelerateInterpolator()).setDuration(4000).setCircleCount(30).setXAxisDirection(1).setYAxisDirection(0).setZAxisDirection(0);
                if (side == 0) {
                    mTossImageView.setResult(1);
                } else {
                    mTossImageView.setResult(-1);
                }
                mTossImageView.addOtherAnimation(animation5);
                mTossImageView.addOtherAnimation(animation6);
                mTossImageView.startToss();
                // Posted 300 ms after the 4000 ms spin ends: side 0, sent as result 1, shows "正面";
                // side 1, sent as -1, shows "背面".
                try {
                    if (side == 0) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                result_tv.setText("正面");
                            }
                        }, 4300);
                    } else {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                result_tv.setText("背面");
                            }
                        }, 4300);
                    }
                } catch (Exception e) {
                }
                break;
            default:
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // A null token removes every pending callback, including a queued label, so none runs
            // after destroy.
            handler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
        }
    }
}
