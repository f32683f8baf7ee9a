/*
 * Requests a vertical full-screen video ad and shows it on the given activity as soon as the SDK
 * reports it cached, so no separate show call is needed. Each request gets its own listener. The
 * loaded ad is kept both in that listener and in the public static mTTFullScreenVideoAdIns, which
 * is overwritten on every load. The interaction and download listeners attached on load have empty
 * bodies.
 */
package com.qualatro.moequest.module.toutiao;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.qualatro.moequest.module.toutiao.config.TTAdManagerHolder;
import com.qualatro.moequest.utils.LogUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TTFullScreenUtils {

    /**
     * Set on every successful load from any request, so it refers to the last ad loaded, which is
     * not necessarily the one being shown.
     */
    public static TTFullScreenVideoAd mTTFullScreenVideoAdIns;

    public static void initFullScreenAd(final Activity activity,String codeId) {
        AdSlot mAdSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(1080, 1920)//必填参数，期望全屏视频的视图大小,单位dp
                .setOrientation(TTAdConstant.VERTICAL)//必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
        TTAdManagerHolder.get().createAdNative(activity).loadFullScreenVideoAd(mAdSlot, new TTAdNative.FullScreenVideoAdListener() {
            // This request's own ad; a later request may replace the static field before this
            // one's video is cached.
            TTFullScreenVideoAd loaded;

            @Override
            public void onError(int code, String message) {
                // A load failure is only logged. No ad is shown, and the static field keeps
                // whatever ad it held before.
                LogUtil.d("onError code " + code + ", message = " + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // The no-argument cached callback shows the ad kept here, so it depends on this
                // assignment having run first.
                loaded = ad;
                mTTFullScreenVideoAdIns = ad;
                // The listeners are attached at load time, so they are already in place when the
                // cached callback shows the ad.
                mTTFullScreenVideoAdIns.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {

                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });
                mTTFullScreenVideoAdIns.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {

                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                    }
                });
            }

            @Override
            public void onFullScreenVideoCached() {
               // Shows the ad on the activity captured when initFullScreenAd was called.
               loaded.showFullScreenVideoAd(activity);
            }

            // This one-argument variant does nothing, so display depends entirely on the
            // no-argument callback above.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {

            }
        });
    }

    public static String getNowDate() {
        // Returns the current date as a zero-padded year-month-day string in the default time
        // zone, using a new formatter on each call.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date());
    }

}
