/*
 * Ad plugin that mostly reports success without loading anything. initialize calls
 * onInitializeResult(null) at once, which runs the callback stored by onLoad. Screen ads report
 * shown as soon as they are requested, and reward video loads report success after a 500 ms delay
 * on the main looper. Showing a reward video is handed to Ads.showRewardVideo, and
 * onRewardVideoComplete passes the outcome to the game as 1 or 0. Banner methods do nothing beyond
 * logging.
 */
package com.zendalor;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.dorrovik.craft.Ads;

public class AdPluginMomoyu extends AdsPlugin {


    private static String TAG = "crazyAdPluginMomoyu";
    String rewardTip;



    @Override
    public String getName() {
        return "MomoyuAd";
    }

    public void onRewardVideoComplete(boolean complete){

        onShowVideoResult(complete);
    }
    @Override
    public void initialize(AdsConfig config) {
        Log.i(TAG, "initialize");

        log("AdPluginOhayoo.initialize..................................."+ config.toString());

        onInitializeResult(null);

    }

    @Override
    public void loadScreenAd(String name) {
        Log.i(TAG, "loadScreenAd: " + name);
    }

    @Override
    public void showScreenAd() {

        onShowScreenAdResult(true);

    }

    @Override
    public void loadRewardVideo(String name) {
        Log.i(TAG, "loadRewardVideo: "+name);

        log("AdPluginOhayoo..loadRewardVideo..................................."+name);

        Handler handler = new Handler(Looper.getMainLooper());
        // Posting to the main looper makes the load result reach the game asynchronously, half a
        // second after the request. The null message means success, so the game receives an empty
        // string.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onLoadVideoResult(null);
            }
        },500l);

    }

    @Override
    public void showRewardVideo() {
        Log.i(TAG, "showRewardVideo");
        Ads.showRewardVideo();

        log("AdPluginOhayoo.showRewardVideo...................................");

    }

    @Override
    public void showBanner(boolean auto) {
        Log.i(TAG, "showBanner: " + auto);
    }

    @Override
    public void createBanner(String adId, float y, float height) {
    }

}
