/* Stand-in for the ad SDK, which no registry serves: no ad service is reached; it answers each load with one stand-in ad. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) { return new TTAdNative(context); }
}
