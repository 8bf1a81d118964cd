// Plain stand-in for the open ad SDK (an ad service, not rebuilt): a reward video. Showing it plays it
// through at once: show, reward (with its Bundle), complete, close.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

public class TTRewardVideoAd {
    public static final String REWARD_NAME = "reward_name";
    public static final String REWARD_AMOUNT = "reward_amount";
    public static final String REWARD_PROPOSE = "reward_propose";
    public static final String SERVER_ERROR_CODE = "server_error_code";
    public static final String SERVER_ERROR_MSG = "server_error_msg";
    private RewardAdInteractionListener listener;

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The reward is always granted, amount 1, name "reward", with nothing watched; the ad SDK
     * grants it only after the video is watched.
     */
    public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        if (listener == null) {
            return;
        }
        Bundle reward = new Bundle();
        reward.putString(REWARD_NAME, "reward");
        reward.putInt(REWARD_AMOUNT, 1);
        reward.putFloat(REWARD_PROPOSE, 1f);
        listener.onAdShow();
        listener.onRewardVerify(true, 1, "reward", 0, "");
        listener.onRewardArrived(true, 0, reward);
        listener.onVideoComplete();
        listener.onAdClose();
    }

    public interface RewardAdInteractionListener {
        default void onAdShow() {
        }

        default void onAdVideoBarClick() {
        }

        default void onAdClose() {
        }

        default void onVideoComplete() {
        }

        default void onVideoError() {
        }

        default void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
        }

        default void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
        }

        default void onSkippedVideo() {
        }
    }
}
