/*
 * Shows a shake animation and then a random result image. A rock button tap puts the frame
 * animation into rock_iv and starts a RockThread. That thread sleeps two seconds and sends message
 * 1 to rockHandler, which stops the animation and shows one of three result drawables.
 */
package com.qualatro.moequest.module.vote;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualatro.moequest.base.RxBaseActivity;
import com.zd.chouqian.R;

import java.security.SecureRandom;

public class RockActivity extends RxBaseActivity implements View.OnClickListener {


    TextView titleTv;
    ImageView leftTv;
    Button rockBtn;
    ImageView rock_iv;
    AnimationDrawable animationDrawable;

    @Override
    public void initToolBar() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rock;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        titleTv.setText(R.string.rock);
        leftTv.setBackgroundResource(R.mipmap.icon_back);
        leftTv.setOnClickListener(this);
        animationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.anim_rock);
        rockBtn.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ivLeftIv:
                finish();
                break;
            case R.id.rock_button:

                rock_iv.setImageDrawable(animationDrawable);
                // A tap while the animation runs does not restart it, but it still starts another
                // RockThread, so each tap ends with its own result image.
                if (animationDrawable != null && !animationDrawable.isRunning())
                    animationDrawable.start();
                new Thread(new RockThread()).start();

                break;
        }
    }

    private void setRockImage() {
        animationDrawable.stop();

        SecureRandom random = new SecureRandom();
        int k = random.nextInt(3) + 1;
        // The drawable name is built at run time; for example, k = 2 looks up the drawable "sbj2".
        rock_iv.setImageDrawable(getResources().getDrawable(getResources().getIdentifier("sbj" + k, "drawable", getPackageName())));


    }

    public class RockThread implements Runnable {
        @Override
        public void run() {
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            Message message = new Message();
            message.what = 1;
            rockHandler.sendMessage(message);
        }
    }

    /**
     * Created with the looper of the thread building the activity, so setRockImage touches views
     * there even though the message comes from RockThread.
     */
    final Handler rockHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                try {

                    setRockImage();

                } catch (Exception e) {

                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Drops any result message still queued when the activity is destroyed.
            rockHandler.removeCallbacksAndMessages(null);
        } catch (Exception e) {

        }

    }
}
