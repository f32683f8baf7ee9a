/*
 * Drives the home screen under Robolectric. Every row and the toolbar's right icon must start the
 * expected screen, and the full-screen ad and a closable banner must appear at start-up. The
 * reward-video listener must log its callbacks in order, and the permission and ship dialogs must
 * react to each of their buttons. Ad and banner switches are static fields that tests change, so
 * resetSwitches restores them after each test to keep the tests independent of run order.
 */
package com.qualatro.moequest.module.commonality;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qualatro.moequest.ADutils;
import com.qualatro.moequest.module.toutiao.TTFullScreenUtils;
import com.qualatro.moequest.module.toutiao.TTRewardVideoUtils;
import com.qualatro.moequest.module.vote.ChouqianAboutActivity;
import com.qualatro.moequest.module.vote.CoinActivity;
import com.qualatro.moequest.module.vote.DiceActivity;
import com.qualatro.moequest.module.vote.GroupActivity;
import com.qualatro.moequest.module.vote.RandomModeActivity;
import com.qualatro.moequest.module.vote.RockActivity;
import com.qualatro.moequest.module.vote.SetContentActivity;
import com.qualatro.moequest.module.vote.WheelActivity;
import com.zd.chouqian.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChouqianActivityTest {

    /**
     * The banner test sets ADutils.isshowbanner to 0 and the ship-dialog test sets SHOWBANNER to
     * 1, so both are put back here after every test.
     */
    @After
    public void resetSwitches() {
        ADutils.isshowbanner = 1;
        ChouqianActivity.SHOWBANNER = 0;
    }

    /**
     * Builds a new home screen each call, taken through create, start and resume.
     */
    private ChouqianActivity home() {
        return Robolectric.buildActivity(ChouqianActivity.class).setup().get();
    }

    @Test
    public void rowsAndMenuOpenTheirScreens() {
        ChouqianActivity home = home();
        assertEquals("抽签吧", ((TextView) home.findViewById(R.id.tool_title_tv)).getText().toString());
        // ids and screens are parallel arrays: clicking the i-th view must start the i-th activity
        // class.
        int[] ids = {R.id.chouqian_ll0, R.id.chouqian_ll1, R.id.chouqian_ll2, R.id.chouqian_ll3, R.id.chouqian_ll4,
                R.id.chouqian_ll5, R.id.chouqian_ll6, R.id.chouqian_ll7, R.id.ivRightIv};
        Class<?>[] screens = {CoinActivity.class, SetContentActivity.class, SetContentActivity.class, WheelActivity.class,
                RandomModeActivity.class, GroupActivity.class, DiceActivity.class, RockActivity.class, ChouqianAboutActivity.class};
        for (int i = 0; i < ids.length; i++) {
            home.findViewById(ids[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each click is checked only
            // against its own start.
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // Rows 1 and 2 both open SetContentActivity and differ only by the flag extra, which
            // equals i - 1: row 1 sends 0 and row 2 sends 1. The -1 default would show if the
            // extra were missing.
            if (screens[i] == SetContentActivity.class) {
                assertEquals(i - 1, started.getIntExtra("flag", -1));
            }
        }
    }

    /**
     * Keeps only the message text of each entry ShadowLog recorded under the tag, in logging
     * order.
     */
    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void homeShowsTheFullScreenAdAndABannerThatCloses() {
        // Clearing the static field first means the not-null check below proves that starting this
        // home screen set it.
        TTFullScreenUtils.mTTFullScreenVideoAdIns = null;
        FrameLayout banner = home().findViewById(R.id.banner_container);
        assertNotNull(TTFullScreenUtils.mTTFullScreenVideoAdIns);
        assertTrue(logs("TTAd").contains("full-screen video ad shown"));

        assertEquals(1, banner.getChildCount());
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText appends without clearing the list. After the second search the close
        // view therefore sits at index 1, behind the ad label found first.
        banner.findViewsWithText(found, "广告", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        banner.findViewsWithText(found, "关闭", View.FIND_VIEWS_WITH_TEXT);
        found.get(1).performClick();
        assertEquals(0, banner.getChildCount());

        // With the switch at 0, a newly started home screen adds nothing to the banner container.
        ADutils.isshowbanner = 0;
        assertEquals(0, ((FrameLayout) home().findViewById(R.id.banner_container)).getChildCount());
    }

    @Test
    public void rewardVideoAdLoadsAndShowsThroughItsListener() {
        ChouqianActivity home = home();
        // The log is cleared after start-up so only the reward-video call's lines are compared;
        // two of the expected messages keep a trailing space.
        ShadowLog.clear();
        TTRewardVideoUtils.initRewardVideoAd(home, "reward");
        assertEquals(Arrays.asList("onRewardVideoAdLoad ", "onAdShow", "onAdClose", "onRewardVideoCached "), logs("chouqian"));
    }

    @Test
    public void permissionDialogOpensThisAppsSettingsPage() {
        ChouqianActivity home = home();
        // updateDialog2 is called directly, and its message must equal the permission_info2
        // resource.
        home.updateDialog2();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.permission_info2),
                ((TextView) dialog.findViewById(R.id.permission_message)).getText().toString());
        TextView later = dialog.findViewById(R.id.permission_positive);
        assertEquals("稍后再说", later.getText().toString());
        later.performClick();
        assertFalse(dialog.isShowing());
        // The later button only dismisses the dialog and starts no activity.
        assertEquals(null, shadowOf(home).getNextStartedActivity());

        home.updateDialog2();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.permission_negative).performClick();
        assertFalse(dialog.isShowing());
        // The other button starts the app-details settings screen for a result with request code
        // 200, and the data is a package URI naming the app's package.
        ShadowActivity.IntentForResult forResult = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(200, forResult.requestCode);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, forResult.intent.getAction());
        assertEquals(Uri.fromParts("package", "com.zd.chouqian", null), forResult.intent.getData());
    }

    /**
     * Both buttons dismiss the dialog, but only cancel moves the static SHOWBANNER from 0 to 1.
     * The next button is pressed first, so the 0 check is not spoiled by cancel.
     */
    @Test
    public void shipDialogButtonsCloseItAndOnlyCancelSetsTheBannerFlag() {
        ChouqianActivity home = home();
        home.shipDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dialog_next_tv).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0, ChouqianActivity.SHOWBANNER);

        home.shipDialog();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_cancel_tv).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, ChouqianActivity.SHOWBANNER);
    }
}
