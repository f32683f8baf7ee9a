/*
 * Shows a home menu of eight tiles plus a menu icon, each opening its own screen, and loads a
 * full-screen ad and a banner ad when the shared ADutils flags allow. The views arrive through the
 * generated binder, and initViews dereferences them, so binding must run before it. Every click
 * goes through the single onClick, which dispatches on view id. One dialog helper sends the user
 * to this app's system settings page. The other records the user's choice in the static SHOWBANNER
 * and the instance field latter.
 */
package com.qualatro.moequest.module.commonality;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualatro.moequest.ADutils;
import com.qualatro.moequest.base.RxBaseActivity;
import com.qualatro.moequest.module.toutiao.TTBannerUtils;
import com.qualatro.moequest.module.toutiao.TTFullScreenUtils;
import com.qualatro.moequest.module.vote.ChouqianAboutActivity;
import com.qualatro.moequest.module.vote.CoinActivity;
import com.qualatro.moequest.module.vote.DiceActivity;
import com.qualatro.moequest.module.vote.GroupActivity;
import com.qualatro.moequest.module.vote.RandomModeActivity;
import com.qualatro.moequest.module.vote.RockActivity;
import com.qualatro.moequest.module.vote.SetContentActivity;
import com.qualatro.moequest.module.vote.WheelActivity;
import com.qualatro.moequest.utils.PermissionDialog;
import com.qualatro.moequest.utils.ServiceDialog;
import com.zd.chouqian.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ChouqianActivity extends RxBaseActivity implements View.OnClickListener {

    TextView titleTv;
    TextView rightTv;

    LinearLayout chouqianll0;

    LinearLayout chouqianll1;
    LinearLayout chouqianll2;
    LinearLayout chouqianll3;
    LinearLayout chouqianll4;
    LinearLayout chouqianll5;
    LinearLayout chouqianll6;
    LinearLayout chouqianll7;
    ImageView ivRightIv;

    private String projctName = "chouqianba";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }


    /**
     * Builds a two-button dialog with the permission_info2 message. The positive button only
     * dismisses; the negative one dismisses and then opens this app's details page in system
     * settings.
     */
    public void updateDialog2() {
        PermissionDialog.Builder builder = new PermissionDialog.Builder(this);
        builder.setMessage(R.string.permission_info2);
        builder.setPositiveButton("稍后再说", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("前往开启", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // A package-scheme URI built from getPackageName() opens the settings screen on
                // this app's own entry rather than on the app list.
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivityForResult(intent, 200);
            }
        });
        builder.create().show();

    }

    /**
     * Public and static, so a value set by shipDialog outlives this activity instance and can be
     * read by any other code.
     */
    public static int SHOWBANNER = 0;
    private static int SHOWAD = 0;
    private int latestVersion = -1;
    private String updateString = "";
    private String appDownUrl = "http://203.0.113.1/chouqianba.apk";

    private int currentVersionCode;
    private String downloadtype = "1";
    private int latter = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chouqian;
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The fields bound by the generated binder are used directly here; a null at this point
        // means binding did not run before initViews.
        titleTv.setText(R.string.app_name);
        // Looks ivRightIv up again from the layout and replaces the value the binder stored; both
        // lookups resolve the same id.
        ivRightIv = findViewById(R.id.ivRightIv);
        ivRightIv.setImageResource(R.mipmap.menudot);
        ivRightIv.setOnClickListener(this);
        chouqianll0.setOnClickListener(this);
        chouqianll1.setOnClickListener(this);
        chouqianll2.setOnClickListener(this);
        chouqianll3.setOnClickListener(this);
        chouqianll4.setOnClickListener(this);
        chouqianll5.setOnClickListener(this);
        chouqianll6.setOnClickListener(this);
        chouqianll7.setOnClickListener(this);


        // The per-type flag must equal 1 and ADutils.showad must accept the current channel. Each
        // ad type is gated on its own, and failing either test skips that ad.
        if (ADutils.isshowchaping == 1 && ADutils.showad(ADutils.appChannel)) {
            // Loads a full-screen video that shows itself once it is cached, so it can appear over
            // this screen shortly after start-up.
            TTFullScreenUtils.initFullScreenAd(this, "949933024");
            Log.i("testad", "2");

        }
        if (ADutils.isshowbanner == 1 && ADutils.showad(ADutils.appChannel)) {
            // Requests a banner with an accepted size of 600 by 150 dp for mExpressContainer. The
            // banner helper clears that container first and later fills it with the rendered ad.
            TTBannerUtils.initBannerAd(this, mExpressContainer, "949933025", 600, 150);
            Log.i("testad", "3");

        }
    }

    FrameLayout mExpressContainer;

    @Override
    protected void onResume() {
        super.onResume();

    }


    public void shipDialog() {
        // The int array lists the two view ids in ship_dialog_layout whose clicks the dialog
        // reports. Both ids are handled in the switch below.
        ServiceDialog dialog = new ServiceDialog(this, R.layout.ship_dialog_layout, new int[]{R.id.dialog_next_tv, R.id.dialog_cancel_tv}, false);
        dialog.setOnCenterItemClickListener(new ServiceDialog.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(ServiceDialog dialog, View view) {
                switch (view.getId()) {

                    // Cancel sets both SHOWBANNER and latter to 1, while next sets only latter.
                    // SHOWBANNER is therefore what tells the two buttons apart.
                    case R.id.dialog_cancel_tv:
                        dialog.dismiss();
                        SHOWBANNER = 1;
                        latter = 1;
                        break;

                    case R.id.dialog_next_tv:
                        dialog.dismiss();
                        latter=1;

                        break;
                }
            }
        });
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; an id without a case does nothing.
        switch (view.getId()) {
            case R.id.chouqian_ll0:
                startActivity(new Intent(this, CoinActivity.class));
                break;
            case R.id.chouqian_ll1:
                // Tiles 1 and 2 open the same SetContentActivity and differ only in the flag
                // extra, 0 or 1.
                Intent intent = new Intent(this, SetContentActivity.class);
                intent.putExtra("flag", 0);
                startActivity(intent);
                break;
            case R.id.chouqian_ll2:
                // Reuses the intent declared under the case above. All case labels share one
                // switch-block scope, so declaring it again here would not compile.
                intent = new Intent(this, SetContentActivity.class);
                intent.putExtra("flag", 1);
                startActivity(intent);
                break;
            case R.id.chouqian_ll3:
                startActivity(new Intent(this, WheelActivity.class));
                break;
            case R.id.chouqian_ll4:
                startActivity(new Intent(this, RandomModeActivity.class));
                break;
            case R.id.chouqian_ll5:
                startActivity(new Intent(this, GroupActivity.class));
                break;
            case R.id.chouqian_ll6:
                startActivity(new Intent(this, DiceActivity.class));
                break;
            case R.id.chouqian_ll7:
                startActivity(new Intent(this, RockActivity.class));
                break;
            case R.id.ivRightIv:
                startActivity(new Intent(this, ChouqianAboutActivity.class));

                break;
        }

    }

    public String getNowDate() {
        // A new formatter is built on each call, so no SimpleDateFormat instance is shared between
        // callers. The result is a zero-padded year-month-day string in the default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date());
    }


}
