package com.qualatro.moequest;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.qualatro.moequest.module.commonality.ChouqianActivity;

import org.robolectric.Robolectric;

/**
 * Opens screens the way the app does: from the home screen's rows.
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /** Starts the home screen, taps the view with this id and returns the intent it started. */
    public static Intent openFromHome(int viewId) {
        ChouqianActivity home = Robolectric.buildActivity(ChouqianActivity.class).setup().get();
        home.findViewById(viewId).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    /** Starts the activity that the intent names, through its whole start-up. */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
