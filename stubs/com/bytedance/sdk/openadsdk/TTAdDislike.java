/* Stand-in for the ad SDK, which no registry serves: no ad service is reached; it answers each load with one stand-in ad. */
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onSelected(int position, String value, boolean enforce);
        void onCancel();
        void onShow();
    }
}
