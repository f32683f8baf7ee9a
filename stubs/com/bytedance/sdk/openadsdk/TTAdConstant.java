/* Stand-in for the ad SDK, which no registry serves: no ad service is reached; it answers each load with one stand-in ad. */
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int INTERACTION_TYPE_BROWSER = 2;
    int INTERACTION_TYPE_DOWNLOAD = 4;
    int HORIZONTAL = 2;
    int VERTICAL = 1;
}
