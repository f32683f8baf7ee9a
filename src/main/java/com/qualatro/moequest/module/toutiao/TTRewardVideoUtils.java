/*
 * Requests a vertical reward video ad and shows it on the given activity as soon as it loads,
 * without waiting for either cached callback; those callbacks only log or do nothing. On load it
 * attaches a listener that logs each playback event and a download listener that logs progress
 * with byte counts and names, and then starts playback. Nothing is stored between calls, so each
 * call is an independent request, and its ad object lives only inside the SDK's callbacks.
 */
package com.qualatro.moequest.module.toutiao;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.qualatro.moequest.module.toutiao.config.TTAdManagerHolder;
import com.qualatro.moequest.utils.LogUtil;

public class TTRewardVideoUtils {
    public static void initRewardVideoAd(final Activity activity,String codeId) {
        // The slot carries a fixed user id string along with the 1080 by 1920 accepted size and
        // vertical orientation.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(1080,1920)
                .setUserID("userid111")//用户id,必传参数
                .setOrientation(TTAdConstant.VERTICAL)//必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
        // A new native loader is obtained on each call from the manager returned by
        // TTAdManagerHolder.get().
        TTAdManagerHolder.get().createAdNative(activity).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                // A failed load is only logged, so nothing is shown and the caller is not
                // notified.
                LogUtil.d("onError code:" + code + ", msg:" + message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                LogUtil.d("onRewardVideoAdLoad ");
                // Both listeners are set before showRewardVideoAd below, so events from the start
                // of playback reach them.
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        LogUtil.d("onAdShow");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        LogUtil.d("onAdVideoBarClick");
                    }

                    @Override
                    public void onAdClose() {
                        LogUtil.d("onAdClose");
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtil.d("onVideoComplete");
                    }

                    @Override
                    public void onVideoError() {
                        LogUtil.d("onVideoError");
                    }

                    // Reward verification results arrive here with the amount, name and error
                    // details, and this handler takes no action on them.
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                    }

                    @Override
                    public void onSkippedVideo() {
                        LogUtil.d("onSkippedVideo");
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {

                    }

                });
                ad.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        LogUtil.d("onIdle");
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        // Progress logs include the total and current byte counts; for example, a
                        // download one fifth done logs currBytes 2048 against totalBytes 10240.
                        LogUtil.d("onDownloadActive totalBytes:" + totalBytes + ",currBytes:" + currBytes + ",fileName:" + fileName + ",appName:" + appName);
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtil.d("onDownloadPaused totalBytes:" + totalBytes + ",currBytes:" + currBytes + ",fileName:" + fileName + ",appName:" + appName);
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtil.d("onDownloadFailed totalBytes:" + totalBytes + ",currBytes:" + currBytes + ",fileName:" + fileName + ",appName:" + appName);
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        LogUtil.d("onDownloadFinished totalBytes:" + totalBytes + ",fileName:" + fileName + ",appName:" + appName);
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        LogUtil.d("onInstalled fileName:" + fileName + ",appName:" + appName);
                    }
                });
                // Playback is requested right inside the load callback rather than in a cached
                // callback.
                ad.showRewardVideoAd(activity);
            }

            // Neither cached variant triggers display; only the no-argument one logs.
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
            }

            @Override
            public void onRewardVideoCached() {
                LogUtil.d("onRewardVideoCached ");
            }
        });
    }

}
