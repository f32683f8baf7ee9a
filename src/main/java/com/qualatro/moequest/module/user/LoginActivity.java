/*
 * Sends the typed user name and password to the login API and reads the reply on the main thread.
 * A reply whose JSON result is 1 sets the user id and name in RetrofitHelper, writes them to the
 * preferences and closes the screen. Every other outcome, whether another result, a body that is
 * not JSON, a missing field or a failed request, shows the same error toast and keeps the screen
 * open for another try.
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
import com.qualatro.moequest.utils.SPUtil;
import com.zd.chouqian.R;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Signs in with a user name and a password. On success the user's id and name go into
 * RetrofitHelper and the preferences that ChouqianApplication reads at start and that
 * SettingActivity's logout clears.
 */
public class LoginActivity extends RxBaseActivity implements View.OnClickListener {

    TextView titleTv;

    ImageView leftTv;

    EditText userNameEt;

    EditText passwordEt;

    Button loginBtn;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        titleTv = findViewById(R.id.tool_title_tv);
        leftTv = findViewById(R.id.ivLeftIv);
        userNameEt = findViewById(R.id.user_name_et);
        passwordEt = findViewById(R.id.password_et);
        loginBtn = findViewById(R.id.login_btn);
        titleTv.setText(R.string.user_login);
        leftTv.setOnClickListener(this);
        loginBtn.setOnClickListener(this);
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
            case R.id.login_btn:
                // The fields go out exactly as typed, with no local check, so empty text is still
                // sent to the server.
                login(userNameEt.getText().toString(), passwordEt.getText().toString());
                break;
            default:;
        }
    }

    private void login(String name, String password) {
        // The request runs on the io scheduler and the reply is handled on the main thread, where
        // the toasts and finish must run.
        RetrofitHelper.getEssayApi()
                .loginApi(name, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseBody>() {
                    @Override
                    public void call(ResponseBody body) {
                        try {
                            // The whole body is read as one string; a body that is not JSON, or
                            // lacks result, userid or username, throws and lands in the catch.
                            JSONObject j = new JSONObject(body.string());
                            // Only result 1 counts as success; any other value falls through to
                            // the error toast after the try.
                            if (j.getInt("result") == 1) {
                                RetrofitHelper.userid = j.getString("userid");
                                RetrofitHelper.username = j.getString("username");
                                // Only the id and name are written here; the head image and sign
                                // keys that ChouqianApplication also reads are left untouched.
                                SPUtil.put(LoginActivity.this, "sp_user_id", RetrofitHelper.userid);
                                SPUtil.put(LoginActivity.this, "sp_user_name", RetrofitHelper.username);
                                finish();
                                // Returning skips the error toast that follows the try block.
                                return;
                            }
                        } catch (Exception e) {
                            LogUtil.all(e.getMessage());
                        }
                        Toast.makeText(LoginActivity.this, R.string.error_message, Toast.LENGTH_SHORT).show();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Reached when the request itself fails, such as a network error, so the
                        // user sees the same message as for a rejected login.
                        Toast.makeText(LoginActivity.this, R.string.error_message, Toast.LENGTH_SHORT).show();
                        LogUtil.all(throwable.getMessage());
                    }
                });
    }
}
