/*
 * Passes the game's ad requests to the HMS ads library. Each call builds a new ad object on the
 * Cocos2dx activity, loads it with a default AdParam, and shows it from inside the load callback,
 * so an ad is never shown before it has loaded. A failed interstitial load is only logged. The
 * reward path reports to NativeManager.onRewardVideoComplete when the ad closes or when its load
 * fails.
 */
package com.dorrovik.craft;

import android.app.Activity;
import android.util.Log;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.InterstitialAd;
import com.huawei.hms.ads.reward.Reward;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.reward.RewardAdLoadListener;
import com.huawei.hms.ads.reward.RewardAdStatusListener;
import com.zendalor.NativeManager;

import org.cocos2dx.lib.Cocos2dxActivity;

public class Ads {
    /**
     * Tag for the warnings this class logs when a load fails.
     */
    private static String TAG = "crazyAds";
    private static final String REWARD_AD_ID = "rewardVideo";

    /**
     * Loads an interstitial for the placement and shows it on the running activity once loaded.
     */
    public static void showInterstitial(final String placement) {
        // Cocos2dxActivity.getContext() is cast to Activity because both ad types take an
        // Activity: the interstitial's constructor and show call, and the reward ad's constructor
        // and show call.
        final Activity activity = (Activity) Cocos2dxActivity.getContext();
        final InterstitialAd interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdId(placement);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitialAd.show(activity);
            }

            @Override
            public void onAdFailed(int errorCode) {
                // On failure the game is not called back, so nothing waits on an interstitial
                // answer.
                Log.w(TAG, "interstitial " + placement + " failed to load: " + errorCode);
            }
        });
        interstitialAd.loadAd(new AdParam.Builder().build());
    }

    /**
     * Loads a reward ad and shows it. When it closes, the game learns whether the reward was
     * granted; a failed load counts as not granted.
     */
    public static void showRewardVideo() {
        final Activity activity = (Activity) Cocos2dxActivity.getContext();
        final RewardAd rewardAd = new RewardAd(activity, REWARD_AD_ID);
        rewardAd.loadAd(new AdParam.Builder().build(), new RewardAdLoadListener() {
            @Override
            public void onRewardedLoaded() {
                rewardAd.show(activity, new RewardAdStatusListener() {
                    // A new listener is made for each show, so the flag starts false every time.
                    // If the ad closes without onRewarded, the game gets false.
                    private boolean rewarded = false;

                    @Override
                    public void onRewarded(Reward reward) {
                        rewarded = true;
                    }

                    @Override
                    public void onRewardAdClosed() {
                        // The result is reported only on close, not in onRewarded, so the game
                        // resumes after the ad is gone.
                        NativeManager.onRewardVideoComplete(rewarded);
                    }
                });
            }

            @Override
            public void onRewardAdFailedToLoad(int errorCode) {
                Log.w(TAG, "reward video failed to load: " + errorCode);
                // Reporting false here means a load failure still ends the game's wait, just as a
                // close does.
                NativeManager.onRewardVideoComplete(false);
            }
        });
    }
}
