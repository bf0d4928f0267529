/*
 * Tests the calls between NativeManager and the game script. It checks which thread a script runs
 * on, how onLoad and initialize fill GameInfo, the ad and pay answers, falling back to a default
 * plugin, the platform values, and the user info answer. Each test checks what the game received,
 * through scripts() and logged() from GameTest, often after idling the main looper to run posted
 * work.
 */
package com.zendalor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import org.cocos2dx.javascript.GameStart;
import org.junit.Test;

public class GameCallsTest extends GameTest {

    /**
     * Starts the runnable on a new thread and joins it, so its direct effects are complete before
     * the asserts and work posted to the main looper is still pending.
     */
    private static void onAnotherThread(Runnable runnable) throws InterruptedException {
        Thread thread = new Thread(runnable);
        thread.start();
        thread.join();
    }

    @Test
    public void callGameMethodEvaluatesOnTheCallingThreadOrTheGameThread() throws Exception {
        onAnotherThread(new Runnable() {
            @Override
            public void run() {
                // With false the script is evaluated on the calling thread, so M(1) has already
                // printed when the thread ends.
                NativeManager.callGameMethod("M", "1", false);
                // With true it is posted to the main looper, so N(2) appears only after idle.
                NativeManager.callGameMethod("N", "2", true);
            }
        });
        assertEquals("M(1)\n", printed.toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("M(1)\nN(2)\n", printed.toString());
    }

    @Test
    public void onLoadAnswersAndKeepsTheAppKeys() {
        // onLoad answers isAutoLogin:true and keeps the three keys in gameInfo.
        NativeManager.onLoad("id1", "key1", "secret1");

        assertEquals(Collections.singletonList("OnLoadResult(JSON.stringify({isAutoLogin:true}))"), scripts());
        assertEquals("id1", NativeManager.gameInfo.appId);
        assertEquals("key1", NativeManager.gameInfo.appKey);
        assertEquals("secret1", NativeManager.gameInfo.appSecret);
    }

    @Test
    public void initializeFillsGameInfoAndLeavesItOnBadJson() {
        NativeManager.initialize("id2", "key2", "secret2", "{\"bundleId\":\"b\",\"gameName\":\"g\","
                + "\"gameId\":\"7\",\"userId\":\"u\",\"nickName\":\"n\",\"isHorizontal\":true,\"debug\":true}");
        GameInfo info = NativeManager.gameInfo;
        assertEquals(Arrays.asList("id2", "key2", "secret2", "b", "g", "7", "u", "n"), Arrays.asList(info.appId,
                info.appKey, info.appSecret, info.bundleId, info.gameName, info.gameId, info.userId, info.nickName));
        assertTrue(info.isHorizontal);
        assertTrue(info.isDebug);

        // After bad JSON, gameInfo keeps the earlier appId and gameName, so the new keys are not
        // applied either. The same answer is still sent, giving two identical scripts.
        NativeManager.initialize("other", "other", "other", "{not json");

        assertEquals("id2", NativeManager.gameInfo.appId);
        assertEquals("g", NativeManager.gameInfo.gameName);
        // The answer carries the certificate's MD5 as Sign, with canShowMoreGame false and notch
        // 0.
        String answer = "OnInitializeResult(JSON.stringify({Sign:\"" + NativeManager.md5(GameStart.CERTIFICATE)
                + "\", canShowMoreGame:false, notch:0}))";
        assertEquals(Arrays.asList(answer, answer), scripts());
    }

    @Test
    public void screenAndSplashAdsAnswer() {
        // The load is only logged. The show answers true, and the splash answers with no argument.
        NativeManager.loadScreenAd("MomoyuAd", "screen1");
        NativeManager.showScreenAd("MomoyuAd");
        NativeManager.showSplashAd("MomoyuAd", "splash1");

        assertTrue(logged("crazyAdPluginMomoyu", "loadScreenAd: screen1"));
        assertEquals(Arrays.asList("OnShowScreenAdResult(true)", "OnShowSplashAdResult()"), scripts());
    }

    @Test
    public void aNativeAdClickSendsTheIdAsText() {
        // Called on a new plugin instance, the click still reaches the game with the id as a
        // quoted string.
        new AdPluginMomoyu().onNativeAdClick("native1");

        assertEquals(Collections.singletonList("OnNativeAdClick(\"native1\")"), scripts());
    }

    @Test
    public void anUnknownAdsPluginNameReachesTheFirstOnTheUiThread() throws Exception {
        onAnotherThread(new Runnable() {
            @Override
            public void run() {
                // An unknown plugin name falls back to the first ads plugin, and the call is
                // posted to the main looper, so nothing is logged until idle.
                NativeManager.showBanner("NoSuchPlugin", true);
            }
        });
        assertFalse(logged("crazyAdPluginMomoyu", "showBanner: true"));

        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(logged("crazyAdPluginMomoyu", "showBanner: true"));
    }

    @Test
    public void payAnswersSuccessAndBadJsonSendsNothing() {
        // A valid order answers success once. Bad JSON answers nothing, so only one script
        // arrives.
        NativeManager.pay(false, "{\"orderId\":\"o1\",\"productId\":\"p1\",\"count\":1,\"price\":6}");
        NativeManager.pay(false, "{not json");

        assertEquals(Collections.singletonList("OnPayResult(true, false, \"\", false)"), scripts());
    }

    @Test
    public void platformCalls() {
        // The name and platform type come from the main plugin, and showExitUI returns false.
        assertEquals("AndroidMomoyu", NativeManager.getName());
        assertEquals(38, NativeManager.getPlatformType());
        assertFalse(NativeManager.showExitUI());
        NativeManager.showMoreGame();
        // showMoreGame is expected to log showPrivacy in the main plugin.
        assertTrue(logged("crazyMainPluginMomoyu", "showPrivacy"));
    }

    @Test
    public void accountCallsAndUserInfoKeepTheSameId() {
        NativeManager.login();
        NativeManager.logout();
        NativeManager.requestUserInfo();
        NativeManager.requestUserInfo();

        assertTrue(logged("crazyMainPluginMomoyu", "login"));
        assertTrue(logged("crazyMainPluginMomoyu", "logout"));
        // openId must be 36 characters in UUID form, as UserMgr.getId makes. nickName must be
        // colon-separated hex pairs, as in UserMgr.getMac, or empty when no address is found.
        Pattern answer = Pattern.compile("OnRequestUserInfoResult\\(JSON.stringify\\(\\{openId:\"([0-9a-f-]{36})\", "
                + "nickName:\"((?:[0-9a-f]{2}(?::[0-9a-f]{2})*)?)\", iconUrl:\"avatar\", code2Session:\"\", "
                + "anonymousCode:\"\"\\}\\)\\)");
        List<String> scripts = scripts();
        assertEquals(2, scripts.size());
        assertTrue(scripts.get(0), answer.matcher(scripts.get(0)).matches());
        // Both answers match because the id is stored on the first call and read back on the
        // second.
        assertEquals(scripts.get(0), scripts.get(1));
    }
}
