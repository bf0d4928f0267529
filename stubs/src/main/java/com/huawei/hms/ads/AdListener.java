package com.huawei.hms.ads;

/**
 * Stand-in for Huawei Ads Kit's interstitial listener: a caller overrides the events it needs.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailed(int errorCode) {
    }
}
