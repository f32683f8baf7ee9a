/*
 * Settings screen with a back icon, a password row, an update row, an about row and a logout
 * button. Login state is taken from RetrofitHelper.userid, where an empty string means nobody is
 * logged in. With no user, the logout button is hidden and the password row opens LoginActivity
 * instead of ModifyPwdActivity. Logout clears the saved user entries through SPUtil and resets the
 * user fields in RetrofitHelper to empty. It then closes the screen.
 */
package com.qualatro.moequest.module.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.qualatro.moequest.base.RxBaseActivity;
import com.qualatro.moequest.network.RetrofitHelper;
import com.qualatro.moequest.utils.SPUtil;
import com.zd.chouqian.R;

public class SettingActivity extends RxBaseActivity implements View.OnClickListener {

    TextView titleTv;

    ImageView leftTv;

    LinearLayout modifyPwdLL;

    LinearLayout updateLL;

    LinearLayout aboutLL;

    Button submitBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public void initViews(Bundle savedInstanceState) {

        titleTv.setText(R.string.setting);
        leftTv.setBackgroundResource(R.mipmap.icon_back);
        leftTv.setOnClickListener(this);
        modifyPwdLL.setOnClickListener(this);
        updateLL.setOnClickListener(this);
        aboutLL.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
        // Visibility is set only here. A login or logout that happens while this screen stays open
        // does not change the button.
        if (RetrofitHelper.userid.equals("")) {
            submitBtn.setVisibility(View.GONE);
        } else {
            submitBtn.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivLeftIv:
                finish();
                break;

            case R.id.modify_pwd_ll:
                if (!RetrofitHelper.userid.equals("")) {
                    Intent intent = new Intent(SettingActivity.this, ModifyPwdActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
                break;

            case R.id.update_ll:
                // No version check is made, and this row always shows the same toast.
                Toast.makeText(SettingActivity.this, "已是最新版本", Toast.LENGTH_SHORT).show();
                break;


            case R.id.about_ll:
                Intent intent = new Intent(SettingActivity.this, ContactActivity.class);
                // Opens ContactActivity with "type" set to "about", the same extra that
                // ChouqianAboutActivity sends from its about row.
                intent.putExtra("type", "about");
                startActivity(intent);


                break;


            case R.id.submit_btn:
                // Any exception from clearing the head image is ignored, so the remaining entries
                // below are still cleared.
                try {
                    SPUtil.put(SettingActivity.this, "sp_head_image", "");
                } catch (Exception e) {

                }
                SPUtil.put(SettingActivity.this, "sp_user_name", "");
                SPUtil.put(SettingActivity.this, "sp_user_persional_sign", "");
                SPUtil.put(SettingActivity.this, "sp_user_id", "");

                // The in-memory copies are reset as well as the stored ones, because this screen
                // and SendMessageActivity read RetrofitHelper.userid directly.
                RetrofitHelper.userid = "";
                RetrofitHelper.username = "";
                RetrofitHelper.headimage = "";
                RetrofitHelper.persionalSign = "";

                finish();
                break;

            default:
                ;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_layout;
    }


}
