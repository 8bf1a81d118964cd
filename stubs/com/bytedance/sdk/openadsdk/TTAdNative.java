// Plain stand-in for the open ad SDK (an ad service, not rebuilt): the ad loader. Every code id fills,
// except those that a test's own call put in UNFILLED: they answer onError(NO_FILL, ...).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TTAdNative {
    public static final Set<String> UNFILLED = new HashSet<>();
    public static final int NO_FILL = 20001;
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    /**
     * Only the code id decides; the SDK's other slot settings change nothing here.
     */
    private static boolean fills(AdSlot slot, ErrorListener listener) {
        if (UNFILLED.contains(slot.getCodeId())) {
            listener.onError(NO_FILL, "no ad for code id " + slot.getCodeId());
            return false;
        }
        return true;
    }

    /**
     * Callbacks run at once, before the load returns; the ad SDK loads over the network and
     * answers later.
     */
    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        if (fills(slot, listener)) {
            TTRewardVideoAd ad = new TTRewardVideoAd();
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        }
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        if (fills(slot, listener)) {
            listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
        }
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        if (fills(slot, listener)) {
            listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context)));
        }
    }

    public interface ErrorListener {
        void onError(int code, String message);
    }

    public interface RewardVideoAdListener extends ErrorListener {
        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        default void onRewardVideoCached() {
        }

        default void onRewardVideoCached(TTRewardVideoAd ad) {
        }
    }

    public interface FullScreenVideoAdListener extends ErrorListener {
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
    }

    public interface NativeExpressAdListener extends ErrorListener {
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }
}
