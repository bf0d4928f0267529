package com.huawei.hms.ads.reward;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.ads.AdParam;

/**
 * Stand-in for Huawei Ads Kit's reward ad; the ad service is not rebuilt. A load succeeds on the
 * main thread; a shown ad prints its slot, grants its reward and then closes.
 */
public class RewardAd {
    private final String adId;

    public RewardAd(Context context, String adId) {
        this.adId = adId;
    }

    public void loadAd(AdParam adParam, final RewardAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onRewardedLoaded();
            }
        });
    }

    public void show(Activity activity, RewardAdStatusListener listener) {
        System.out.println("RewardAd shown: " + adId);
        listener.onRewarded(new Reward());
        listener.onRewardAdClosed();
    }
}
