package com.huawei.hms.ads.reward;

/**
 * Stand-in for Huawei Ads Kit's reward ad load listener.
 */
public abstract class RewardAdLoadListener {
    public void onRewardedLoaded() {
    }

    public void onRewardAdFailedToLoad(int errorCode) {
    }
}
