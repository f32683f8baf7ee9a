/*
 * Resolves the app's launcher activity from its manifest and starts it through its full lifecycle
 * under Robolectric. It then prints the toolbar title and the first child's text of each of the
 * eight home rows. The only assertion is that exactly one launcher activity exists; everything
 * else is printed for a person to read, not checked.
 */
package com.qualatro.moequest;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zd.chouqian.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Starts the app in its host here, Robolectric: the manifest's launcher activity, then prints what
 * the home screen shows. Run it with: mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void startsTheLauncherActivity() throws Exception {
        // setPackage limits the query to this app, so launcher activities of other packages are
        // not counted.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        // get(0) below is only meaningful with a single match, so zero or several matches fail
        // here first.
        assertEquals(1, launchers.size());
        String name = launchers.get(0).activityInfo.name;
        // The class is loaded by its manifest name, so renaming the activity needs no change here.
        // asSubclass fails at once if that name is not an Activity.
        Activity home = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), main).setup().get();
        System.out.println("Started " + name);
        System.out.println("Title: " + ((TextView) home.findViewById(R.id.tool_title_tv)).getText());
        int[] rows = {R.id.chouqian_ll0, R.id.chouqian_ll1, R.id.chouqian_ll2, R.id.chouqian_ll3,
                R.id.chouqian_ll4, R.id.chouqian_ll5, R.id.chouqian_ll6, R.id.chouqian_ll7};
        for (int i = 0; i < rows.length; i++) {
            View row = home.findViewById(rows[i]);
            // Each row must be a ViewGroup whose first child is a TextView; any other layout
            // throws ClassCastException here.
            System.out.println("Row " + i + ": " + ((TextView) ((ViewGroup) row).getChildAt(0)).getText());
        }
    }
}
