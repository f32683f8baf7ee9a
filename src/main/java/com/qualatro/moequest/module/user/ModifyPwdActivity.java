/*
 * Submits the old and new password typed by the user, together with RetrofitHelper.userid, to the
 * password API. The reply is handled on the main thread: a JSON result of 1 shows the done toast
 * and closes the screen. Any other result, a body that cannot be parsed or a failed request shows
 * the error toast, and the screen stays open with its fields as typed.
 */
package com.qualatro.moequest.module.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.qualatro.moequest.base.RxBaseActivity;
import com.qualatro.moequest.network.RetrofitHelper;
import com.qualatro.moequest.utils.LogUtil;
import com.zd.chouqian.R;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Changes the signed-in user's password; the server checks the old one.
 */
public class ModifyPwdActivity extends RxBaseActivity implements View.OnClickListener {

    TextView titleTv;

    ImageView leftTv;

    EditText oldPwdEt;

    EditText newPwdEt;

    Button submitBtn;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        titleTv = findViewById(R.id.tool_title_tv);
        leftTv = findViewById(R.id.ivLeftIv);
        oldPwdEt = findViewById(R.id.old_pwd_et);
        newPwdEt = findViewById(R.id.new_pwd_et);
        submitBtn = findViewById(R.id.submit_btn);
        titleTv.setText(R.string.user_modify_pwd);
        leftTv.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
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
            case R.id.submit_btn:
                // Both passwords are sent as typed; nothing here checks that they are filled in or
                // differ.
                modifyPwd(oldPwdEt.getText().toString(), newPwdEt.getText().toString());
                break;
            default:;
        }
    }

    private void modifyPwd(String oldPwd, String newPwd) {
        RetrofitHelper.getEssayApi()
                .modifyPwdApi(RetrofitHelper.userid, oldPwd, newPwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseBody>() {
                    @Override
                    public void call(ResponseBody body) {
                        try {
                            // Parses the whole body as JSON; only result 1 means the change went
                            // through.
                            if (new JSONObject(body.string()).getInt("result") == 1) {
                                Toast.makeText(ModifyPwdActivity.this, R.string.user_modify_pwd_done, Toast.LENGTH_SHORT).show();
                                // The return after finish keeps the error toast below from also
                                // showing.
                                finish();
                                return;
                            }
                        } catch (Exception e) {
                            LogUtil.all(e.getMessage());
                        }
                        // Reached on any result other than 1, or when parsing threw and the catch
                        // logged it.
                        Toast.makeText(ModifyPwdActivity.this, R.string.error_message, Toast.LENGTH_SHORT).show();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The request failed before a reply arrived; the message shown matches a
                        // rejected change.
                        Toast.makeText(ModifyPwdActivity.this, R.string.error_message, Toast.LENGTH_SHORT).show();
                        LogUtil.all(throwable.getMessage());
                    }
                });
    }
}
