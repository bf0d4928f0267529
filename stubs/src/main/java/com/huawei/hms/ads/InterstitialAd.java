package com.huawei.hms.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Huawei Ads Kit's interstitial ad; the ad service is not rebuilt. A load succeeds on
 * the main thread, and show prints which ad slot it showed.
 */
public class InterstitialAd {
    private String adId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdParam adParam) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    public void show(Activity activity) {
        System.out.println("InterstitialAd shown: " + adId);
    }
}
