package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.Signature;
import android.os.Looper;

import com.zendalor.NativeManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the game as the README says. Android's part: Robolectric creates the Application from the
 * manifest, the installed package gets a signing certificate as an installed APK has, and
 * AppActivity is launched. The game script's part: the calls a Cocos game makes at its start. The
 * engine stand-in prints each script that the game receives.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {
    /** The bytes of the installed package's signing certificate, in hex. */
    public static final String CERTIFICATE = "308201a53082010ea003020102020404b8c1d1";

    public static ActivityController<AppActivity> launch() {
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application.getPackageManager())
                .getInternalMutablePackageInfo(application.getPackageName())
                .signatures = new Signature[] {new Signature(CERTIFICATE)};
        return Robolectric.buildActivity(AppActivity.class).setup();
    }

    @Test
    public void start() {
        ShadowLog.stream = System.out;
        launch();
        NativeManager.onLoad("appId", "appKey", "appSecret");
        NativeManager.initialize("appId", "appKey", "appSecret",
                "{\"gameName\":\"Game\",\"gameId\":\"1\",\"isHorizontal\":false,\"debug\":true}");
        NativeManager.initializeAd("{\"otherConfigs\":[{\"name\":\"MomoyuAd\",\"appId\":\"a1\"}]}");
        NativeManager.requestUserInfo();
        NativeManager.loadRewardVideo("MomoyuAd", "reward");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        NativeManager.showRewardVideo("MomoyuAd");
        shadowOf(Looper.getMainLooper()).idle();
    }
}
