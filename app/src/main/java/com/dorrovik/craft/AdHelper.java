/*
 * Routes game button events either to the SDK privacy dialog or to a delayed interstitial ad. For
 * other names, Event builds a map from event name to placement on first use. For a mapped name it
 * posts a 700 ms delayed Ads.showInterstitial call to the main thread. Names that are not mapped
 * do nothing.
 */
package com.dorrovik.craft;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.velrelia.sdk.JYSDK;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AdHelper {
    private static String TAG = "crazyAdHelper";
    private static String[] mEventNames = new String[]{
            "PauseButton",
            "Item",
            "WeaponButton",
            "LevelButton",
            "ItemButton",
            "GiftButton",
            "ChengJiuButton",
            "BackButton"
    };

    /**
     * Paired with mEventNames by index, so both arrays must keep the same length and order.
     * Several buttons share one placement.
     */
    private static String[] mPlacements = new String[]{
            "interPause",
            "interSkill",
            "interDialog",
            "interDialog",
            "interDialog",
            "interDialog",
            "interDialog",
            "interDialog"
    };

    /**
     * Stays null until the first non-privacy call to Event fills it.
     */
    private static Map<String, String> mPlacementByEvent = null;

    public static void Event(final String value) {
        // value must be non-null, since equals is called on it.
        if (value.equals("PrivacyButton")) {
          JYSDK.showPrivacyDialog((Activity) Cocos2dxActivity.getContext());
        } else {
            // Lazily map button event names to interstitial placements
            if (mPlacementByEvent == null) {
                mPlacementByEvent = new HashMap<String, String>();
                for (int i = 0; i < mEventNames.length; i++) {
                    mPlacementByEvent.put(mEventNames[i], mPlacements[i]);
                }
            }
            // Unlisted names such as "ShopButton" pass through with no ad.
            if (mPlacementByEvent.containsKey(value)) {
                String placement = mPlacementByEvent.get(value);
                // Posting to the main looper runs the ad on the UI thread, whatever thread called
                // Event. For example, "ItemButton" shows "interDialog" 700 ms later.
                Handler delayHandler = new Handler(Looper.getMainLooper());
                delayHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Ads.showInterstitial(placement);
                    }
                }, 700);
            }
        }
    }
}
