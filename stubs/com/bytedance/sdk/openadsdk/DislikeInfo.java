/* Stand-in for the ad SDK, which no registry serves: no ad service is reached; it answers each load with one stand-in ad. */
package com.bytedance.sdk.openadsdk;

import java.util.List;

public interface DislikeInfo {
    List<FilterWord> getFilterWords();
}
