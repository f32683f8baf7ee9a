/* Stand-in for the ad SDK, which no registry serves: no ad service is reached; it answers each load with one stand-in ad. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TTNativeExpressAd {
    private final Context context;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;

    TTNativeExpressAd(Context context) { this.context = context; }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onRenderFail(View view, String msg, int code);
        void onRenderSuccess(View view, float width, float height);
    }

    public void setSlideIntervalTime(int intervalMs) { }
    public void setExpressInteractionListener(ExpressAdInteractionListener listener) { this.listener = listener; }
    public int getInteractionType() { return TTAdConstant.INTERACTION_TYPE_BROWSER; }
    public void setDownloadListener(TTAppDownloadListener listener) { }
    public DislikeInfo getDislikeInfo() { return null; }
    public void setDislikeDialog(TTDislikeDialogAbstract dialog) { }
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) { dislikeCallback = callback; }

    /** Renders a plain view that says it is an ad, with a close control that reports to the dislike callback. */
    public void render() {
        LinearLayout view = new LinearLayout(context);
        TextView ad = new TextView(context);
        ad.setText("广告");
        ad.setGravity(Gravity.CENTER);
        ad.setBackgroundColor(0xFFFFE082);
        ad.setMinimumHeight(150);
        view.addView(ad, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        TextView close = new TextView(context);
        close.setText("关闭");
        close.setGravity(Gravity.CENTER);
        close.setBackgroundColor(0xFF616161);
        close.setTextColor(0xFFFFFFFF);
        close.setPadding(24, 0, 24, 0);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dislikeCallback != null) {
                    dislikeCallback.onSelected(0, "关闭", false);
                }
            }
        });
        view.addView(close, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        if (listener != null) {
            listener.onRenderSuccess(view, 600, 150);
            listener.onAdShow(view, getInteractionType());
        }
    }
}
