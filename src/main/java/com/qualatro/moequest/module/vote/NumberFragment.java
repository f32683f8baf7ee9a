/*
 * Runs the number draw screen. onResume loads the count, range and repeat settings from SPUtil.
 * The start button toggles a Timer that posts the rnb runnable to the main-thread Handler every 50
 * ms, and each run writes a fresh draw into mainText. A null timer field marks the idle state, and
 * the settings icon and onDestroyView both check it.
 */
package com.qualatro.moequest.module.vote;

import android.content.Intent;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.qualatro.moequest.base.RxBaseFragment;
import com.qualatro.moequest.utils.SPUtil;
import com.zd.chouqian.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class NumberFragment extends RxBaseFragment {

    /**
     * How many numbers each tick draws; 1 selects the single large-number display, and any other
     * value selects the list.
     */
    private int num = 1;
    private boolean isrepeat;
    private int max_num;
    private int min_num;
    private Handler handler;
    private Timer timer;
    private TimerTask task;
    private List<String> list;
    private int mode;

    TextView mainText;
    Button startButton;


    private ImageView settingIv;
    private ImageView backIv;
    private ImageView random_mode_iv;

    public static NumberFragment newInstance() {
        return new NumberFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Settings are reread on every resume, so values changed in RandomSettingActivity take
        // effect when the user comes back. The defaults are one number in 1 to 100 with no
        // repeats.
        mode = (int) SPUtil.get(getActivity(), RandomSettingActivity.RANDOM_MODE, 0);
        isrepeat = (boolean) SPUtil.get(getActivity(), RandomSettingActivity.RANDOM_REPEAT_VALUE, false);
        num = (int) SPUtil.get(getActivity(), RandomSettingActivity.RANDOM_NUM_VALUE, 1);
        max_num = (int) SPUtil.get(getActivity(), RandomSettingActivity.RANDOM_MAX_VALUE, 100);
        min_num = (int) SPUtil.get(getActivity(), RandomSettingActivity.RANDOM_MIN_VALUE, 1);
        mainText.setTextSize(50);
        mainText.setText("准备");
    }

    @Override
    public int getLayoutId() {
        return R.layout.frament_number;
    }

    @Override
    public void initViews() {
        mainText.setMovementMethod(ScrollingMovementMethod.getInstance());
        backIv = getView().findViewById(R.id.backIv);
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        settingIv = getView().findViewById(R.id.settingIv);
        settingIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops a running roll as the stop tap does, so the next start checks the new settings.
                if (timer != null) {
                    startButton.performClick();
                }
                startActivity(new Intent(getActivity(), RandomSettingActivity.class));
            }
        });
        // The Handler is created here, so it posts to the looper of the thread running initViews.
        // The TimerTask runs on the Timer's own thread and passes each draw to this Handler,
        // because views may only be touched on that looper.
        handler = new Handler();
        timer = null;
        task = null;
        list = new ArrayList<>();
        rnb = new Runnable() {

            @Override
            public void run() {
                try {
                    if (num == 1) {
                        mainText.setTextSize(50);
                        // The range is inclusive: with min 1 and max 100, nextInt(100) yields 0 to
                        // 99, and adding min gives 1 to 100.
                        mainText.setText(String.valueOf(new Random()
                                .nextInt(max_num - min_num + 1) + min_num));

                    } else {
                        mainText.setTextSize(25);

                        mainText.setText(randomCommon(min_num, max_num, num, isrepeat));
                    }
                } catch (Exception e) {

                }
            }
        };


        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (max_num <= min_num) {
                    Toast.makeText(getActivity(), "最大或者最小值错误，请重新设置", Toast.LENGTH_SHORT).show();
                    return;
                }
                // This check leaves enough distinct values for a no-repeat draw. With min 1 and
                // max 5 there are 5 values, so a count of 6 is refused before randomCommon could
                // loop forever.
                if (num > max_num - min_num + 1) {
                    Toast.makeText(getActivity(), "随机数个数错误，请重新设置", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (timer == null) {
                    timer = new Timer();
                    startButton.setBackgroundResource(R.drawable.stop_btn);
                    task = new TimerTask() {
                        @Override
                        public void run() {
                            handler.post(rnb);
                        }
                    };

                    // The first tick fires at once, then one follows every 50 ms until the stop
                    // tap.
                    timer.schedule(task, 0, 50);
                } else {
                    // A cancelled Timer cannot be scheduled again, so both fields are cleared and
                    // the next start builds new ones.
                    timer.cancel();
                    task.cancel();
                    startButton.setBackgroundResource(R.drawable.content_start_btn_on);
                    task = null;
                    timer = null;

                }

            }
        });

    }

    /**
     * Built in initViews and shared by every TimerTask, so it must exist before the first start
     * tap.
     */
    Runnable rnb;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A running roll ends with the view, so the timer no longer posts to it.
        if (timer != null) {
            timer.cancel();
        }
    }


    /**
     * Draws n numbers in [min, max] and formats them with Arrays.toString, for example "[4, 17,
     * 9]". With isrepeat false the values are distinct, and n must not exceed max - min + 1, which
     * the start button check ensures.
     */
    private String randomCommon(int min, int max, int n, boolean isrepeat) {

        int[] result = new int[n];

        if (isrepeat) {

            for (int i = 0; i < n; i++) {

                int rand = new Random().nextInt(max - min + 1) + min;
                result[i] = rand;
            }

        } else {

            // 数量
            int count = 0;

            while (count < n) {

                int num = new Random().nextInt(max - min + 1) + min;

                boolean flag = true;

                // only compare with the numbers already picked
                for (int j = 0; j < count; j++) {

                    if (num == result[j]) {
                        flag = false;
                        break;
                    }

                }

                // A rejected duplicate leaves count unchanged, so the loop draws again until n
                // distinct values are stored.
                if (flag) {

                    result[count] = num;
                    count++;

                }

            }

        }
        return Arrays.toString(result);


    }
}
