package com.qualatro.moequest.module.vote;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.qualatro.moequest.base.RxBaseActivity;
import com.qualatro.moequest.utils.DBManager;
import com.qualatro.moequest.utils.SPUtil;
import com.zd.chouqian.R;

import java.util.List;

/**
 * Settings of GroupActivity: the title, the number of groups and the names, one a line. Each
 * field is saved as the user types, and GroupActivity reads them again when it resumes.
 */
public class GroupSettingActivity
        extends RxBaseActivity
        implements
        View.OnClickListener
{

    private static final int REQUEST_RECORDS = 1;

    TextView titleTv;

    ImageView leftTv;

    TextView rightTv;

    EditText groupTitleEt;

    EditText groupNumEt;

    EditText groupNamesEt;

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_group_setting;
    }


    @Override
    public void initToolBar()
    {

    }


    @Override
    public void initViews(Bundle savedInstanceState)
    {
        titleTv = findViewById(R.id.tool_title_tv);
        leftTv = findViewById(R.id.ivLeftIv);
        rightTv = findViewById(R.id.ivRightTv);
        groupTitleEt = findViewById(R.id.group_title_et);
        groupNumEt = findViewById(R.id.group_num_et);
        groupNamesEt = findViewById(R.id.group_names_et);

        titleTv.setText(R.string.group_setting);
        leftTv.setBackgroundResource(R.mipmap.icon_back);
        leftTv.setOnClickListener(this);
        rightTv.setText(R.string.records);
        rightTv.setOnClickListener(this);

        // The fields are filled before the watchers are added, so showing the stored values
        // writes nothing. The defaults are the ones GroupActivity reads with.
        groupTitleEt.setText((String) SPUtil.get(this, "sp_group_title", ""));
        groupNumEt.setText(SPUtil.get(this, "sp_group_num", 2).toString());
        groupNamesEt.setText(TextUtils.join("\n", DBManager.queryAll(this, DBManager.dbgrouplist)));

        groupTitleEt.addTextChangedListener(new AfterTextWatcher()
        {
            @Override
            public void afterTextChanged(Editable s)
            {
                SPUtil.put(GroupSettingActivity.this, "sp_group_title", s.toString());
            }
        });

        groupNumEt.addTextChangedListener(new AfterTextWatcher()
        {
            @Override
            public void afterTextChanged(Editable s)
            {
                // Text that is not an int (an empty field, for one) is not saved, so the last
                // valid count stays stored.
                try {
                    SPUtil.put(GroupSettingActivity.this, "sp_group_num", Integer.parseInt(s.toString()));
                } catch (NumberFormatException e) {

                }
            }
        });

        groupNamesEt.addTextChangedListener(new AfterTextWatcher()
        {
            @Override
            public void afterTextChanged(Editable s)
            {
                saveNames(s.toString());
            }
        });
    }


    /**
     * The lines of text replace the stored names, one name a line. Empty lines are no names, so
     * an empty field leaves no names.
     */
    private void saveNames(String text)
    {
        DBManager.removeAll(this, DBManager.dbgrouplist);
        for (String line : text.split("\n")) {
            if (line.length() > 0)
                DBManager.insert(this, line, DBManager.dbgrouplist);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // GroupRecordsActivity returns code 1 with the record's title in "name" and its JSON name
        // list in "data". Setting the fields saves them through their watchers.
        if (requestCode == REQUEST_RECORDS && resultCode == 1 && data != null) {
            List<String> names;
            try {
                names = new Gson().fromJson(data.getStringExtra("data"), new TypeToken<List<String>>() {}.getType());
            } catch (JsonParseException e) {
                // A record that is not title#[names] keeps the current settings.
                return;
            }
            if (names == null)
                return;
            groupTitleEt.setText(data.getStringExtra("name"));
            groupNamesEt.setText(TextUtils.join("\n", names));
        }
    }


    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {

            case R.id.ivLeftIv:

                finish();

                break;

            case R.id.ivRightTv:

                startActivityForResult(new Intent(this, GroupRecordsActivity.class), REQUEST_RECORDS);

                break;
        }
    }


    /** A TextWatcher that only needs afterTextChanged. */
    private abstract static class AfterTextWatcher implements TextWatcher
    {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {

        }


        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {

        }
    }
}
