/*
 * Settings screen for the dice count. The input shows the value stored under RANDOM_DICENUM_VALUE,
 * and each edit that parses as an integer is written back through SPUtil, so the setting persists
 * without a save button. The back icon closes the screen.
 */
package com.qualatro.moequest.module.vote;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualatro.moequest.base.RxBaseActivity;
import com.qualatro.moequest.utils.SPUtil;
import com.zd.chouqian.R;

public class DiceSettingActivity
        extends RxBaseActivity
        implements
        View.OnClickListener
{
    
    TextView titleTv;
    
    ImageView leftTv;
    
    EditText dicenum_value_et;
    
    /**
     * Preference key for the count; changing it leaves previously stored values unread.
     */
    public static String RANDOM_DICENUM_VALUE = "random_dicenum_value";
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }
    
    
    @Override
    public int getLayoutId()
    {
        return R.layout.activity_dice_setting;
    }
    
    
    @Override
    public void initToolBar()
    {
    
    }
    
    
    @Override
    public void initViews(Bundle savedInstanceState)
    {
        titleTv.setText(R.string.dice_setting);
        leftTv.setBackgroundResource(R.mipmap.icon_back);
        
        leftTv.setOnClickListener(this);
    
        // The field is filled before the watcher is attached, so showing the stored value (default
        // 1) does not write it back.
        dicenum_value_et.setText(SPUtil.get(this, RANDOM_DICENUM_VALUE, 1).toString());
        
        dicenum_value_et.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            
            }
    
    
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                
            }
    
    
            @Override
            public void afterTextChanged(Editable s)
            {
                try {
                    // Empty or non-numeric text, such as a cleared field or "3a", makes parseInt
                    // throw; the catch drops it and the last stored count stays.
                    SPUtil.put(DiceSettingActivity.this, RANDOM_DICENUM_VALUE, Integer.parseInt(s.toString()));
                } catch (Exception e){
                
                }
                
            }
        });
    }


    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            
            case R.id.ivLeftIv:
                
                finish();
                
                break;
        }
    }
}
