// Plain stand-in for the open ad SDK (an ad service, not rebuilt): a full-screen (interstitial) video.
// Showing it plays it through at once: show, complete, close.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener listener;

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * With no listener set, nothing is shown, unlike the ad SDK.
     */
    public void showFullScreenVideoAd(Activity activity) {
        if (listener != null) {
            listener.onAdShow();
            listener.onVideoComplete();
            listener.onAdClose();
        }
    }

    public interface FullScreenVideoAdInteractionListener {
        default void onAdShow() {
        }

        default void onVideoComplete() {
        }

        default void onAdClose() {
        }
    }
}
