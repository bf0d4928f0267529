package com.huawei.hms.ads.reward;

/**
 * Stand-in for Huawei Ads Kit's listener of a shown reward ad.
 */
public abstract class RewardAdStatusListener {
    public void onRewarded(Reward reward) {
    }

    public void onRewardAdClosed() {
    }
}
