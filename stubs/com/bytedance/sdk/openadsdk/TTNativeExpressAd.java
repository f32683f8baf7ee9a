/* Stand-in for the ad SDK, which no registry serves: no ad service is reached; it answers each load with one stand-in ad. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class TTNativeExpressAd {
    private final Context context;
    private ExpressAdInteractionListener listener;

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
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) { }

    /** Renders a plain view that says it is an ad. */
    public void render() {
        TextView view = new TextView(context);
        view.setText("广告");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(0xFFFFE082);
        view.setMinimumHeight(150);
        if (listener != null) {
            listener.onRenderSuccess(view, 600, 150);
            listener.onAdShow(view, getInteractionType());
        }
    }
}
