/*
 * A spinning-wheel picker whose segment labels come from a database list, with buttons to add one
 * entry, rewrite all entries in a multi-line dialog, clear them, or apply a comma-separated list
 * typed into a field. Each database edit follows the same steps: change DBManager.wheellist, query
 * it again, copy the result into strs and num, pass both to RotatePan.checkPanState, then call
 * luckPanLayout.initPan. strs and num are the shared state that rotation reads before every spin.
 * The comma-separated path sets only strs and num and never writes the database, so the next
 * onCreate reloads the stored list instead. A preference flag seeds six default entries the first
 * time the screen opens.
 */
package com.qualatro.moequest.module.vote;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.qualatro.moequest.ADutils;
import com.qualatro.moequest.module.toutiao.TTFullScreenUtils;
import com.qualatro.moequest.utils.DBManager;
import com.qualatro.moequest.utils.SPUtil;
import com.qualatro.moequest.view.LuckPanLayout;
import com.qualatro.moequest.view.RotatePan;
import com.zd.chouqian.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 大转盘
 */
public class WheelActivity extends AppCompatActivity implements LuckPanLayout.AnimationEndListener {


    private LuckPanLayout luckPanLayout;

    private ImageView goBtn;

    /**
     * Labels currently on the wheel; every edit path replaces the whole array rather than mutating
     * it.
     */
    private String[] strs;//名单

    FrameLayout mExpressContainer;

    /**
     * Kept equal to strs.length and always passed to checkPanState together with strs.
     */
    int num = 0;

    private EditText content_et;

    private RotatePan rotatePan;

    ImageView backIv;

    Button addBtn;

    Button addMoreBtn;

    Button clearBtn;

    TextView titleTv;

    Button sure_btn;

    private List<String> wheellist;

    private String WHEELCONTENT = "wheelcontent";

    /**
     * Holds the "sp_first_open" preference, where "0" means the default entries have not been
     * seeded yet.
     */
    private String firstopen;

    private ImageView yunIv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wheel);
        mExpressContainer = findViewById(R.id.express_container);
        wheellist = new ArrayList<>();
        backIv = findViewById(R.id.ivLeftIv);
        backIv.setBackgroundResource(R.mipmap.icon_back);
        backIv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleTv = findViewById(R.id.tool_title_tv);
        titleTv.setText("大转盘");

        addBtn = findViewById(R.id.add_btn);
        addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addGroup();
            }
        });

        addMoreBtn = findViewById(R.id.add_more_btn);
        addMoreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addMoreGroup();
            }
        });

        content_et = findViewById(R.id.content_et);
        luckPanLayout = findViewById(R.id.luckpan_layout);
        luckPanLayout.setAnimationEndListener(this);


        goBtn = findViewById(R.id.go);
        yunIv = findViewById(R.id.yun);
	/* 初始化转盘*/

        try {
            firstopen = (String) SPUtil.get(this, "sp_first_open", "0");

            if ("0".equals(firstopen)) {

                DBManager.insert(WheelActivity.this, "看电影", DBManager.wheellist);
                DBManager.insert(WheelActivity.this, "玩游戏", DBManager.wheellist);
                DBManager.insert(WheelActivity.this, "睡 觉", DBManager.wheellist);
                DBManager.insert(WheelActivity.this, "聚 餐", DBManager.wheellist);
                DBManager.insert(WheelActivity.this, "旅 游", DBManager.wheellist);
                DBManager.insert(WheelActivity.this, "其 他", DBManager.wheellist);
                // The list is queried back after inserting, so strs holds what the database
                // returns rather than the literals above.
                wheellist = DBManager.queryAll(WheelActivity.this, DBManager.wheellist);
                strs = wheellist.toArray(new String[wheellist.size()]);
                num = wheellist.size();
                RotatePan.checkPanState(WheelActivity.this, num, strs);
                SPUtil.put(WheelActivity.this, "sp_first_open", "1");

            } else {
                wheellist = DBManager.queryAll(WheelActivity.this, DBManager.wheellist);
                strs = wheellist.toArray(new String[wheellist.size()]);
                num = wheellist.size();
                RotatePan.checkPanState(WheelActivity.this, num, strs);

            }


        } catch (Exception e) {

        }

        clearBtn = findViewById(R.id.clear_all_btn);
        clearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(WheelActivity.this);
                builder.setTitle(R.string.tips).setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // After removing everything the query returns an empty list, so strs
                        // becomes a zero-length array and num 0, which makes rotation refuse to
                        // spin.
                        DBManager.removeAll(WheelActivity.this, DBManager.wheellist);
                        wheellist = DBManager.queryAll(WheelActivity.this, DBManager.wheellist);
                        strs = wheellist.toArray(new String[wheellist.size()]);
                        num = wheellist.size();
                        RotatePan.checkPanState(WheelActivity.this, num, strs);
                        luckPanLayout.initPan();
                    }
                }).setNegativeButton(R.string.cancel, null).setMessage(R.string.clear_all_tips).show();

            }
        });

        sure_btn = findViewById(R.id.sure_btn);
        sure_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (content_et.getText().toString().equals("")) {
                    Toast.makeText(WheelActivity.this, "转盘名单不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    String said = content_et.getText().toString();
                    // Mixing both comma kinds is rejected because each branch splits on only one
                    // of them, e.g. "a，b,c" would otherwise give the two labels "a" and "b,c".
                    if (said.contains("，") && said.contains(",")) {
                        Toast.makeText(WheelActivity.this, "请检查逗号只能用一种，中文逗号或者英文逗号", Toast.LENGTH_LONG).show();
                    } else {
                        // Example: "看电影，玩游戏，睡觉" becomes three labels and num 3; String.split drops
                        // trailing empty parts, so "a，b，" gives two labels.
                        if (said.contains("，")) {
                            strs = said.split("，");
                            num = strs.length;
                            // The typed list is applied to the wheel only; the database keeps its
                            // previous entries.
                            RotatePan.checkPanState(WheelActivity.this, num, strs);
                            luckPanLayout.initPan();
                            Toast.makeText(WheelActivity.this, "保存成功，转起来看下效果", Toast.LENGTH_LONG).show();

                        } else if (said.contains(",")) {
                            strs = said.split(",");
                            num = strs.length;
                            RotatePan.checkPanState(WheelActivity.this, num, strs);
                            luckPanLayout.initPan();
                            Toast.makeText(WheelActivity.this, "保存成功，转起来看下效果", Toast.LENGTH_LONG).show();

                        } else {
                            // Text with no comma at all lands here, so a single label cannot be
                            // entered through this field.
                            Toast.makeText(WheelActivity.this, "转盘名单有误，请注意检查", Toast.LENGTH_LONG).show();
                        }
                    }

                }

            }
        });


        rotatePan = findViewById(R.id.rotatePan);

        // The full-screen ad is set up only when the flag equals 1 and showad returns true for the
        // current channel.
        if (ADutils.isshowchaping == 1 && ADutils.showad(ADutils.appChannel)) {
            TTFullScreenUtils.initFullScreenAd(this, "YOUR_AD_SLOT_ID");
        }

    }

    /**
     * Spins the wheel after confirming there is at least one label, then resends strs and num to
     * RotatePan so the spin uses the latest list; the View argument is not used.
     */
    public void rotation(View v) {
        if (strs.length < 1) {
            Toast.makeText(this, "转盘名单不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        num = strs.length;
        RotatePan.checkPanState(this, num, strs);
        luckPanLayout.rotate(-1, 100);

    }

    /**
     * Receives the stopping position, but the body ignores it, so nothing is shown when a spin
     * ends.
     */
    @Override
    public void endAnimation(int position) {
    }

    /**
     * 添加一行文字
     */
    public void addGroup() {

        // One-field dialog; a non-empty entry is appended to the stored list and the wheel is
        // rebuilt from a fresh query.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("添加名单");
        LayoutInflater inflater = LayoutInflater.from(this);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.edit_cell, null);
        builder.setView(layout);
        final EditText editText = layout.findViewById(R.id.editText1);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                System.out.println(editText.getText().toString());
                // Only the length is checked, so text made of spaces is accepted as an entry.
                if (editText.getText().length() != 0) {
                    DBManager.insert(WheelActivity.this, editText.getText().toString(), DBManager.wheellist);
                    wheellist = DBManager.queryAll(WheelActivity.this, DBManager.wheellist);
                    strs = wheellist.toArray(new String[wheellist.size()]);
                    num = wheellist.size();
                    RotatePan.checkPanState(WheelActivity.this, num, strs);
                    luckPanLayout.initPan();
                } else {
                    Toast.makeText(WheelActivity.this, "文本为空，请重新输入", Toast.LENGTH_SHORT).show();
                }

            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();

    }

    /**
     * 添加多行文字
     */
    public void addMoreGroup() {

        // Dialog prefilled with every stored entry, one per line, whose confirmation replaces the
        // whole stored list.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.addmoretips);
        LayoutInflater inflater = LayoutInflater.from(this);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.multi_edit_cell, null);
        builder.setView(layout);
        final EditText editText = layout.findViewById(R.id.multi_editext);
        List<String> entries = DBManager.queryAll(this, DBManager.wheellist);
        for (int i = 0; i < entries.size() - 1; i++) {

            editText.setText(editText.getText().toString() + entries.get(i) + "\n");
        }

        // 最后一项不加换行；名单为空时忽略
        try {
            // With an empty list this index is -1 and get throws, which the catch swallows,
            // leaving the field blank.
            editText.setText(editText.getText().toString() + entries.get(entries.size() - 1));
        } catch (Exception e) {


        }


        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                System.out.println(editText.getText().toString());
                // Removing everything first makes confirmation a full replacement, so deleting a
                // line in the dialog deletes that entry.
                DBManager.removeAll(WheelActivity.this, DBManager.wheellist);
                // 按行拆分后逐条写入
                String line = "";
                // Characters collect into line until a newline, and each newline stores the
                // collected text, including empty lines, e.g. "a\n\nb" stores "a", "" and "b".
                for (int i = 0; i < editText.getText().length(); i++) {
                    String text = editText.getText().toString();
                    if (text.charAt(i) != '\n') {
                        line = line + text.charAt(i);
                    } else {
                        DBManager.insert(WheelActivity.this, line, DBManager.wheellist);
                        line = "";
                    }
                }
                // Stores the text after the last newline, so text without newlines becomes one
                // entry and a blank field stores one empty string.
                DBManager.insert(WheelActivity.this, line, DBManager.wheellist);


                // Rebuilds the wheel from the database so strs reflects exactly what was stored.
                wheellist = DBManager.queryAll(WheelActivity.this, DBManager.wheellist);
                strs = wheellist.toArray(new String[wheellist.size()]);
                num = wheellist.size();
                RotatePan.checkPanState(WheelActivity.this, num, strs);
                luckPanLayout.initPan();

            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();

    }

    /**
     * Only defers to the superclass; the activity releases nothing of its own here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
