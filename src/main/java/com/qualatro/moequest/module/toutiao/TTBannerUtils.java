/*
 * Loads a carousel banner from the ad SDK into a caller's container and keeps the container in
 * step with the ad's state. initBannerAd makes the request; on load it takes the first ad and
 * calls bindAdListener before render, so the render callbacks are in place before rendering
 * starts. A successful render replaces the container's contents with the ad view. A load error or
 * a dislike choice empties the container. bindAdListener always takes the SDK's default dislike
 * path and adds a download listener only for download-type ads.
 */
package com.qualatro.moequest.module.toutiao;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qualatro.moequest.module.toutiao.config.TTAdManagerHolder;
import com.qualatro.moequest.module.toutiao.dialog.DislikeDialog;
import com.qualatro.moequest.utils.LogUtil;

import java.util.List;

public class TTBannerUtils {

    public static void initBannerAd(final Activity activity, final ViewGroup adContainer, String codeId, int expressViewWdith, int expressViewHeight) {
        // A new native loader is created on each call from the manager returned by
        // TTAdManagerHolder.get().
        TTAdNative mTTAdNative = TTAdManagerHolder.get().createAdNative(activity);
        // Clearing first means an earlier ad is removed even if this request fails or returns
        // nothing.
        adContainer.removeAllViews();
        // Three ads are requested, but only the first one returned is used below; the load type
        // marks this as a regular load.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(3)
                .setExpressViewAcceptedSize(expressViewWdith, expressViewHeight)//期望模板广告view的size,单位dp
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
        mTTAdNative.loadBannerExpressAd(adSlot,
                new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        adContainer.removeAllViews();
                        LogUtil.d("onError " + message);
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                        LogUtil.d("onNativeExpressAdLoad " + ads);
                        // A null or empty result returns early and leaves the container as it was
                        // cleared at the start of initBannerAd.
                        if (ads == null || ads.size() == 0) {
                            return;
                        }
                        TTNativeExpressAd mTTAd = ads.get(0);
                        mTTAd.setSlideIntervalTime(30 * 1000);//设置轮播间隔 ms,不调用则不进行轮播展示
                        // Listeners must be bound before render(), because rendering reports its
                        // outcome through the interaction listener set there.
                        bindAdListener(activity, adContainer, mTTAd);
                        mTTAd.render();
                    }
                });
    }

    public static void bindAdListener(final Activity activity, final ViewGroup adContainer, TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                LogUtil.d("广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                LogUtil.d("广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                LogUtil.e("render fail" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // Removing the old views first keeps exactly one ad view in the container, even if
                // this callback fires more than once.
                LogUtil.d("渲染成功");
                //返回view的宽高 单位 dp
                adContainer.removeAllViews();
                adContainer.addView(view);
            }
        });
        // Always passes false, so the custom DislikeDialog branch of bindDislike is never reached
        // from this path.
        bindDislike(activity, adContainer, ad, false);
        // Ads that are not download-type return here. Only download-type ads get the download
        // listener, and its callbacks just log.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                LogUtil.d("点击开始下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                LogUtil.d("下载中，点击暂停");
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                LogUtil.d("下载暂停，点击继续");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                LogUtil.d("下载失败，点击重新下载");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                LogUtil.d("安装完成，点击图片打开");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                LogUtil.d("点击安装");
            }
        });
    }

    public static void bindDislike(Activity activity, final ViewGroup adContainer, TTNativeExpressAd ad, boolean customStyle) {
        // The custom branch needs at least one filter word. With null info or an empty list it
        // returns without installing any dislike handling.
        if (customStyle) {
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }
            final DislikeDialog dislikeDialog = new DislikeDialog(activity, dislikeInfo);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    // Picking a reason in the custom dialog empties the container, which removes
                    // the banner from view.
                    adContainer.removeAllViews();

                }
            });
            dislikeDialog.setOnPersonalizationPromptClick(new DislikeDialog.OnPersonalizationPromptClick() {
                @Override
                public void onClick(PersonalizationPrompt personalizationPrompt) {

                }
            });
            // Hands the custom dialog to the ad and returns, so the default callback below is not
            // also set.
            ad.setDislikeDialog(dislikeDialog);
            return;
        }

        ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value,boolean enforce) {
                // Choosing any option in the default dislike dialog removes the banner; cancel and
                // show leave it in place.
                adContainer.removeAllViews();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onShow() {

            }
        });
    }
}
