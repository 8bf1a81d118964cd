/*
 * Gives typed read-only access to a reward video's reward Bundle, keyed by the TTRewardVideoAd
 * constants.
 */
package com.dorverel.mygame;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * The reward that a reward video hands over in onRewardArrived.
 */
public class RewardBundleModel {
    private final Bundle bundle;

    public RewardBundleModel(Bundle bundle) {
        // A null bundle becomes an empty one, so every getter still works and returns its key's
        // default: null for the strings, 0 for the ints and 0.0 for the float.
        this.bundle = bundle == null ? new Bundle() : bundle;
    }

    public String getRewardName() {
        return bundle.getString(TTRewardVideoAd.REWARD_NAME);
    }

    public int getRewardAmount() {
        return bundle.getInt(TTRewardVideoAd.REWARD_AMOUNT);
    }

    public float getRewardPropose() {
        return bundle.getFloat(TTRewardVideoAd.REWARD_PROPOSE);
    }

    public int getServerErrorCode() {
        return bundle.getInt(TTRewardVideoAd.SERVER_ERROR_CODE);
    }

    public String getServerErrorMsg() {
        return bundle.getString(TTRewardVideoAd.SERVER_ERROR_MSG);
    }
}
