/*
 * Writes messages to Android's log under one tag; String.valueOf turns a null message into "null".
 */
package com.qualatro.moequest.utils;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "chouqian";

    public static void all(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
