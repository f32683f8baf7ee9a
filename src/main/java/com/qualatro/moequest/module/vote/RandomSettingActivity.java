/*
 * Edits the number-draw settings that NumberFragment reads on resume: the count, the minimum, the
 * maximum and whether values may repeat. Each is stored through SPUtil under the public keys
 * below. Every edit is saved at once, with no save button, and the repeat row is shown only while
 * the count is 2 or more.
 */
package com.qualatro.moequest.module.vote;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.qualatro.moequest.utils.SPUtil;
import com.zd.chouqian.R;

public class RandomSettingActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * These keys are shared with NumberFragment, which reads them with the same defaults used
     * here: 1 for count, 100 for max and 1 for min.
     */
    public static String RANDOM_NUM_VALUE = "random_num_value";
    public static String RANDOM_MAX_VALUE = "random_max_value";
    public static String RANDOM_MIN_VALUE = "random_min_value";
    public static String RANDOM_MODE = "random_mode";
    public static String RANDOM_REPEAT_VALUE = "random_repeat_value";

    int mode;

    ImageView backIv;

    private TextView title_tv;
    private EditText num_value_et;
    private EditText max_value_et;
    private EditText min_value_et;


    private CheckBox repeatcb;
    private LinearLayout repeatll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_random_setting);
        initView();
    }

    private void initView() {
        backIv = findViewById(R.id.ivLeftIv);
        backIv.setBackgroundResource(R.mipmap.icon_back);
        backIv.setOnClickListener(this);
        title_tv = findViewById(R.id.tool_title_tv);
        title_tv.setText("数字模式");
        repeatll = findViewById(R.id.repeat_ll);
        repeatcb = findViewById(R.id.repeat_cb);
        // The box is checked before its listener is attached, so this setChecked does not trigger
        // a save.
        boolean isrepeat = (boolean) SPUtil.get(this, RANDOM_REPEAT_VALUE, false);
        if (isrepeat) {
            repeatcb.setChecked(true);
        } else {
            repeatcb.setChecked(false);
        }
        repeatcb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                try {
                    if (isChecked) {
                        SPUtil.put(RandomSettingActivity.this, RANDOM_REPEAT_VALUE, true);
                    } else {
                        SPUtil.put(RandomSettingActivity.this, RANDOM_REPEAT_VALUE, false);
                    }
                } catch (Exception e) {

                }
            }
        });
        num_value_et = findViewById(R.id.num_value_et);

        // SPUtil.get returns an Object, so toString turns the stored integer into the field text.
        // The watcher is added afterwards, so this setText saves nothing.
        num_value_et.setText((SPUtil.get(this, RANDOM_NUM_VALUE, 1)).toString());
        num_value_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Each keystroke saves the parsed count. Typing "1" then "12" stores 1 and
                    // hides the repeat row, then stores 12 and shows it. Clearing the field makes
                    // parseInt throw, so the stored count keeps its last value and the row is
                    // hidden.
                    SPUtil.put(RandomSettingActivity.this, RANDOM_NUM_VALUE, Integer.parseInt(s.toString()));

                    if (Integer.parseInt(s.toString()) < 2) {
                        repeatll.setVisibility(View.GONE);
                    } else {
                        repeatll.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    repeatll.setVisibility(View.GONE);
                }
            }
        });
        min_value_et = findViewById(R.id.min_value_et);
        min_value_et.setText((SPUtil.get(this, RANDOM_MIN_VALUE, 1)).toString());
        min_value_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


                try {
                    // Only parseable text is saved. Min and max are not checked against each other
                    // here; NumberFragment's start button refuses a bad range.
                    SPUtil.put(RandomSettingActivity.this, RANDOM_MIN_VALUE, Integer.parseInt(s.toString()));

                } catch (Exception e) {

                }

            }
        });
        max_value_et = findViewById(R.id.max_value_et);
        max_value_et.setText((SPUtil.get(this, RANDOM_MAX_VALUE, 100)).toString());

        max_value_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    SPUtil.put(RandomSettingActivity.this, RANDOM_MAX_VALUE, Integer.parseInt(s.toString()));
                } catch (Exception e) {

                }
            }
        });

        mode = (int) SPUtil.get(this, RANDOM_MODE, 0);


        try {
            // Sets the first repeat-row visibility with the watcher's rule, because the count's
            // setText ran before its watcher was attached.
            if (Integer.parseInt(num_value_et.getText().toString()) < 2) {
                repeatll.setVisibility(View.GONE);
            } else {
                repeatll.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onClick(View v) {

        // Only the back icon is registered with this listener.
        switch (v.getId()) {
            case R.id.ivLeftIv:
                finish();
                break;
        }
    }
}
