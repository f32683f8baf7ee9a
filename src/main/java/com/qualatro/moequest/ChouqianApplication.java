package com.qualatro.moequest;

import android.app.Application;

import com.qualatro.moequest.network.RetrofitHelper;
import com.qualatro.moequest.utils.SPUtil;
import com.zd.chouqian.R;

/**
 * Restores the signed-in user that LoginActivity stored (SettingActivity's logout clears the same
 * keys) and the server address.
 */
public class ChouqianApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        RetrofitHelper.baseUrl = getString(R.string.server_url);
        RetrofitHelper.userid = (String) SPUtil.get(this, "sp_user_id", "");
        RetrofitHelper.username = (String) SPUtil.get(this, "sp_user_name", "");
        RetrofitHelper.headimage = (String) SPUtil.get(this, "sp_head_image", "");
        RetrofitHelper.persionalSign = (String) SPUtil.get(this, "sp_user_persional_sign", "");
    }
}
