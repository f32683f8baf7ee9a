package com.qualatro.moequest;

import android.text.TextUtils;

/**
 * Ad switches: 1 shows that kind of ad, on the channels that showad accepts.
 */
public class ADutils {

    public static int isshowchaping = 1;
    public static int isshowbanner = 1;
    public static String appChannel = "official";

    public static boolean showad(String channel) {
        return !TextUtils.isEmpty(channel);
    }
}
