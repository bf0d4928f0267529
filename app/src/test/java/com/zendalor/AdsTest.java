/*
 * Tests the ad calls that NativeManager passes on. They cover which plugins initializeAd starts,
 * the delayed and mapped button interstitials, the privacy dialog that one button opens instead,
 * and a reward video from load to reward. Timing is driven by advancing the Robolectric main
 * looper, and results are read from printed output, ShadowLog and the latest dialog.
 */
package com.zendalor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.velrelia.huaweisdk.R;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class AdsTest extends GameTest {
    /**
     * Moves the main looper's clock forward so that tasks posted with a delay up to that point
     * run.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void initializeAdInitializesThePluginsThatHaveAConfig() {
        // A config that names another plugin must not start MomoyuAd.
        NativeManager.initializeAd("{\"otherConfigs\":[{\"name\":\"Other\",\"appId\":\"a0\"}]}");
        assertFalse(logged("crazyAdPluginMomoyu", "initialize"));

        NativeManager.initializeAd("{\"otherConfigs\":[{\"name\":\"MomoyuAd\",\"appId\":\"a1\"}]}");
        assertTrue(logged("crazyAdPluginMomoyu", "initialize"));
        assertTrue(logged("crazyNativeManager", "initializeAd: MomoyuAd initialized"));

        // Even bad JSON gets an answer: three calls give three OnInitializeAdResult(), so the game
        // always hears back.
        NativeManager.initializeAd("{not json");
        assertEquals(Collections.nCopies(3, "OnInitializeAdResult()"), scripts());
    }

    @Test
    public void aButtonShowsItsInterstitial700msLater() {
        NativeManager.showInterstitial("PauseButton");
        // At 699 ms nothing has printed, and at 700 ms the ad shows. This pins the delay to
        // exactly 700 ms and the PauseButton placement to interPause.
        idleFor(699);
        assertEquals("", printed.toString());
        idleFor(1);
        assertEquals("InterstitialAd shown: interPause\n", printed.toString());

        printed.reset();
        NativeManager.showInterstitial("ItemButton");
        // An unknown button shows nothing, so one line is printed after 700 ms, for ItemButton's
        // interDialog.
        NativeManager.showInterstitial("NoSuchButton");
        idleFor(700);
        assertEquals("InterstitialAd shown: interDialog\n", printed.toString());
    }

    @Test
    public void privacyButtonOpensThePrivacyDialog() {
        NativeManager.showInterstitial("PrivacyButton");

        // No clock is advanced, so the dialog is expected to open at once, without the
        // interstitial delay.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.privacy_title), shadowOf(dialog).getTitle().toString());
        assertEquals(activity.getString(R.string.privacy_text), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the dismissal posted by the click run before the dialog is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void rewardVideoLoadsAndRewards() {
        NativeManager.loadRewardVideo("MomoyuAd", "reward1");
        // Gives the load 500 ms before the show. The expected output has the load answer before
        // the ad is shown.
        idleFor(500);
        NativeManager.showRewardVideo("MomoyuAd");
        shadowOf(Looper.getMainLooper()).idle();

        // The load answer carries an empty string, and the show answer is 1 once the reward was
        // granted and the ad closed.
        assertEquals("OnLoadRewardVideoResult(\"\")\nRewardAd shown: rewardVideo\nOnShowRewardVideoResult(1)\n",
                printed.toString());
    }
}
