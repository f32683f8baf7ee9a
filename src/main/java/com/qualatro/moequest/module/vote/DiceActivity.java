/*
 * Dice-rolling screen. onResume reads the stored dice count, default 1, and shows a matching
 * subset of six dice images. A roll disables the button, plays a frame animation on every image,
 * and starts a thread that sleeps 2000 ms and then sends message 1 to diceHandler. On the main
 * thread, the handler re-enables the button, and setDiceImage stops the animations and shows a
 * random face from 1 to 6 on each image. The settings item opens DiceSettingActivity; returning
 * from it runs onResume again, so a changed count takes effect.
 */
package com.qualatro.moequest.module.vote;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.qualatro.moequest.base.RxBaseActivity;
import com.qualatro.moequest.utils.SPUtil;
import com.zd.chouqian.R;

import java.security.SecureRandom;

/**
 * 功能:投骰子
 */

public class DiceActivity extends RxBaseActivity implements View.OnClickListener {

    TextView titleTv;

    ImageView leftTv;

    /**
     * Used as a text button that opens the settings screen.
     */
    TextView rightTv;

    Button diceBtn;

    ImageView dice_iv0;
    ImageView dice_iv1;
    ImageView dice_iv2;
    ImageView dice_iv3;
    ImageView dice_iv4;
    ImageView dice_iv5;

    LinearLayout dice1_ll;

    /**
     * Reread on each onResume; onClick refuses to roll when it exceeds 6.
     */
    private int num = 1;// 投骰子的个数


    /**
     * One drawable per image view, loaded in initViews; 3 to 5 load the same three resources as 0
     * to 2.
     */
    AnimationDrawable animationDrawable0;
    AnimationDrawable animationDrawable1;
    AnimationDrawable animationDrawable2;

    AnimationDrawable animationDrawable3;
    AnimationDrawable animationDrawable4;
    AnimationDrawable animationDrawable5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dice;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read under DiceSettingActivity's key with 1 as default; counts outside 1 to 6 match no
        // branch below and leave visibility as it was.
        num = (int) SPUtil.get(this, DiceSettingActivity.RANDOM_DICENUM_VALUE, 1);
        if (num == 1) {
            dice_iv0.setVisibility(View.VISIBLE);
            dice_iv1.setVisibility(View.GONE);
            dice_iv2.setVisibility(View.GONE);
            dice1_ll.setVisibility(View.GONE);

        } else if (num == 2) {
            dice_iv0.setVisibility(View.VISIBLE);
            dice_iv1.setVisibility(View.GONE);
            dice_iv2.setVisibility(View.VISIBLE);
            dice1_ll.setVisibility(View.GONE);
        } else if (num == 3) {
            dice_iv0.setVisibility(View.VISIBLE);
            dice_iv1.setVisibility(View.VISIBLE);
            dice_iv2.setVisibility(View.VISIBLE);
            dice1_ll.setVisibility(View.GONE);
        } else if (num == 4) {
            dice_iv0.setVisibility(View.VISIBLE);
            dice_iv1.setVisibility(View.GONE);
            dice_iv2.setVisibility(View.VISIBLE);
            dice1_ll.setVisibility(View.VISIBLE);
            dice_iv3.setVisibility(View.VISIBLE);
            dice_iv4.setVisibility(View.GONE);
            dice_iv5.setVisibility(View.VISIBLE);
        } else if (num == 5) {
            dice_iv0.setVisibility(View.VISIBLE);
            dice_iv1.setVisibility(View.VISIBLE);
            dice_iv2.setVisibility(View.VISIBLE);
            dice1_ll.setVisibility(View.VISIBLE);
            dice_iv3.setVisibility(View.VISIBLE);
            dice_iv4.setVisibility(View.GONE);
            dice_iv5.setVisibility(View.VISIBLE);
        } else if (num == 6) {
            dice_iv0.setVisibility(View.VISIBLE);
            dice_iv1.setVisibility(View.VISIBLE);
            dice_iv2.setVisibility(View.VISIBLE);
            dice1_ll.setVisibility(View.VISIBLE);
            dice_iv3.setVisibility(View.VISIBLE);
            dice_iv4.setVisibility(View.VISIBLE);
            dice_iv5.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        titleTv.setText(R.string.dice);
        leftTv.setBackgroundResource(R.mipmap.icon_back);
        leftTv.setOnClickListener(this);
        animationDrawable0 = (AnimationDrawable) getResources().getDrawable(R.drawable.anim_dice);
        animationDrawable1 = (AnimationDrawable) getResources().getDrawable(R.drawable.anim_dice2);
        animationDrawable2 = (AnimationDrawable) getResources().getDrawable(R.drawable.anim_dice3);

        animationDrawable3 = (AnimationDrawable) getResources().getDrawable(R.drawable.anim_dice);
        animationDrawable4 = (AnimationDrawable) getResources().getDrawable(R.drawable.anim_dice2);
        animationDrawable5 = (AnimationDrawable) getResources().getDrawable(R.drawable.anim_dice3);
        diceBtn.setOnClickListener(this);
        rightTv.setText(R.string.setting);
        rightTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivLeftIv:
                finish();
                break;
            case R.id.dice_button:
                // A stored count above 6 is refused with a toast, and no roll starts.
                if (num > 6) {
                    Toast.makeText(this, "骰子个数最多为6个,请重新设置", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Disabled until diceHandler handles message 1 about 2000 ms later, so a second
                // roll can't start another timer thread.
                diceBtn.setClickable(false);
                // All six views get an animation, visible or not; the isRunning checks below avoid
                // restarting one already playing.
                dice_iv0.setImageDrawable(animationDrawable0);
                dice_iv1.setImageDrawable(animationDrawable1);
                dice_iv2.setImageDrawable(animationDrawable2);

                dice_iv3.setImageDrawable(animationDrawable3);
                dice_iv4.setImageDrawable(animationDrawable4);
                dice_iv5.setImageDrawable(animationDrawable5);

                if (animationDrawable0 != null && !animationDrawable0.isRunning()) {
                    animationDrawable0.start();
                }
                if (animationDrawable1 != null && !animationDrawable1.isRunning()) {
                    animationDrawable1.start();
                }
                if (animationDrawable2 != null && !animationDrawable2.isRunning()) {
                    animationDrawable2.start();
                }

                if (animationDrawable3 != null && !animationDrawable3.isRunning()) {
                    animationDrawable3.start();
                }
                if (animationDrawable4 != null && !animationDrawable4.isRunning()) {
                    animationDrawable4.start();
                }
                if (animationDrawable5 != null && !animationDrawable5.isRunning()) {
                    animationDrawable5.start();
                }
                // Runs off the main thread so the 2000 ms sleep doesn't block the UI; the result
                // arrives through diceHandler.
                Thread diceThread = new Thread(new DiceThread());
                diceThread.start();
                break;
            case R.id.ivRightTv:
                Intent intent = new Intent(this, DiceSettingActivity.class);
                startActivity(intent);
                break;
        }

    }

    /**
     * Created during construction on the main thread, so handleMessage runs there and may touch
     * views; only what == 1 is acted on.
     */
    final Handler diceHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                try {
                    diceBtn.setClickable(true);
                    setDiceImage();
                } catch (Exception e) {
                }
            }
        }
    };

    /**
     * 实现一个线程计时
     *
     */
    public class DiceThread implements Runnable {

        @Override
        public void run() {
            try {
                // Fixed 2000 ms roll; if interrupted, the trace is printed and the message is
                // still sent at once.
                Thread.sleep(2000);
            } catch (InterruptedException e) {

                e.printStackTrace();
            }
            // what = 1 is the only code diceHandler reacts to.
            Message dice_msg = new Message();
            dice_msg.what = 1;
            diceHandler.sendMessage(dice_msg);

        }

    }

    // 停止动画并显示随机点数
    private void setDiceImage() {
        // Stops all six animations before each image is replaced with a fixed face.
        animationDrawable0.stop();
        animationDrawable1.stop();
        animationDrawable2.stop();
        animationDrawable3.stop();
        animationDrawable4.stop();
        animationDrawable5.stop();
        // nextInt(6) + 1 gives 1 to 6; for example, 4 builds the name "dice4", which is looked up
        // as a drawable in this app's package and shown.
        int random_number = new SecureRandom().nextInt(6) + 1;
        // getIdentifier returns 0 for an unknown name, and getDrawable then throws; diceHandler
        // catches this after the button was re-enabled.
        dice_iv0.setImageDrawable(getResources().getDrawable(getResources().getIdentifier("dice" + String.valueOf(random_number), "drawable", getPackageName())));

        // Each image draws its own value, so the six dice are independent, and hidden images still
        // get one.
        int random_number2 = new SecureRandom().nextInt(6) + 1;
        dice_iv1.setImageDrawable(getResources().getDrawable(getResources().getIdentifier("dice" + String.valueOf(random_number2), "drawable", getPackageName())));

        int random_number3 = new SecureRandom().nextInt(6) + 1;
        dice_iv2.setImageDrawable(getResources().getDrawable(getResources().getIdentifier("dice" + String.valueOf(random_number3), "drawable", getPackageName())));

        int random_number4 = new SecureRandom().nextInt(6) + 1;
        dice_iv3.setImageDrawable(getResources().getDrawable(getResources().getIdentifier("dice" + String.valueOf(random_number4), "drawable", getPackageName())));

        int random_number5 = new SecureRandom().nextInt(6) + 1;
        dice_iv4.setImageDrawable(getResources().getDrawable(getResources().getIdentifier("dice" + String.valueOf(random_number5), "drawable", getPackageName())));

        int random_number6 = new SecureRandom().nextInt(6) + 1;
        dice_iv5.setImageDrawable(getResources().getDrawable(getResources().getIdentifier("dice" + String.valueOf(random_number6), "drawable", getPackageName())));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Drops a message 1 already queued when the activity is destroyed.
            diceHandler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
        }
    }

}
