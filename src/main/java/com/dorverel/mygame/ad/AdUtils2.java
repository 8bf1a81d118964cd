/*
 * Adds full-screen ads to AdUtils. Reward video and interstitial ads are loaded on the main thread
 * and shown over the activity, and the flow ad reuses showExpressAd. All of them report through
 * the inherited answer, so only load failures and closes reach this instance's listener.
 */
package com.dorverel.mygame.ad;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.dorverel.mygame.TTAdManagerHolder;

/**
 * The second set of ads; every one answers through the ADListener: success(200) once the ad has
 * closed, error(code, message) when it fails.
 */
public class AdUtils2 extends AdUtils {
    /**
     * This is a separate instance from AdUtils.getInstance() and has its own listener field.
     */
    private static final AdUtils2 INSTANCE = new AdUtils2();

    public static AdUtils2 getInstance() {
        return INSTANCE;
    }

    public void showVideo(Context context, String adId, String userId, String extraInfo) {
        // Unlike slot(adId), the reward slot also carries the user id and the extra info string.
        AdSlot slot = new AdSlot.Builder().setCodeId(adId).setUserID(userId).setMediaExtra(extraInfo)
                .setAdLoadType(TTAdLoadType.LOAD).build();
        main.post(() -> TTAdManagerHolder.get().createAdNative(context).loadRewardVideoAd(slot,
                new TTAdNative.RewardVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        answer(ERROR, code, message);
                    }

                    @Override
                    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                        // Only the close is handled and the reward itself is never read here, so a
                        // closed video answers success(200) whether or not a reward arrived.
                        ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                            @Override
                            public void onAdClose() {
                                answer(CLOSED, 0, null);
                            }
                        });
                        // The cast means context must be an Activity; the video is shown as soon
                        // as it loads.
                        ad.showRewardVideoAd((Activity) context, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, null);
                    }
                }));
    }

    public void showInterstitialAd(Context context, String adId) {
        main.post(() -> TTAdManagerHolder.get().createAdNative(context).loadFullScreenVideoAd(slot(adId),
                new TTAdNative.FullScreenVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        answer(ERROR, code, message);
                    }

                    @Override
                    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                        ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                            @Override
                            public void onAdClose() {
                                answer(CLOSED, 0, null);
                            }
                        });
                        // As with the video, the ad is shown right after loading, and context must
                        // be an Activity.
                        ad.showFullScreenVideoAd((Activity) context);
                    }
                }));
    }

    /**
     * This takes the same path as splash and banner ads: the view goes into container, and the
     * listener hears only on error or close.
     */
    public void showFlowAd(Context context, String adId, FrameLayout container) {
        showExpressAd(context, adId, container, this::answer);
    }
}
