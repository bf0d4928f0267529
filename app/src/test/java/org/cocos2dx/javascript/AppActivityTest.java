/*
 * Checks what launching AppActivity leaves behind, and how a pause reaches the plugins, using the
 * activity and controller inherited from GameTest.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.WindowManager;

import com.zendalor.AndroidPlugin;
import com.zendalor.GameTest;
import com.zendalor.KolaSDK;
import com.zendalor.NativeManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class AppActivityTest extends GameTest {

    @Test
    public void startCreatesTheAppBeforeInitAndKeepsTheScreenOn() {
        List<String> events = new ArrayList<>();
        // Only the jswrapper tag's messages are kept; the list must be exactly onAppCreate then
        // onInit, so creation comes first and neither event repeats.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("jswrapper")) {
            events.add(item.msg);
        }
        assertEquals(Arrays.asList("onAppCreate", "onInit"), events);
        assertSame(activity, SDKWrapper.getInstance().getContext());
        assertEquals("AndroidMomoyu", NativeManager.getName());
        assertEquals(38, NativeManager.getPlatformType());
        // The AND isolates the keep-screen-on bit from the window's other flags.
        assertTrue((activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }

    @Test
    public void pauseReachesEveryPluginInListOrder() throws Exception {
        final List<String> paused = new ArrayList<>();
        // Reflection reaches the private sdk field of the SDKWrapper singleton and replaces its
        // KolaSDK plugin list with two recording plugins, dropping whatever was registered before.
        Field sdkField = SDKWrapper.class.getDeclaredField("sdk");
        sdkField.setAccessible(true);
        Field pluginsField = KolaSDK.class.getDeclaredField("sdkPlugins");
        pluginsField.setAccessible(true);
        pluginsField.set(sdkField.get(SDKWrapper.getInstance()),
                Arrays.asList(pausePlugin("first", paused), pausePlugin("second", paused)));

        controller.pause();

        // Getting both names in this order shows that pause reaches each plugin in list order.
        assertEquals(Arrays.asList("first", "second"), paused);
    }

    private static AndroidPlugin pausePlugin(final String name, final List<String> paused) {
        // Only onPause is overridden; every other callback keeps AndroidPlugin's behaviour.
        return new AndroidPlugin() {
            @Override
            public void onPause() {
                paused.add(name);
            }
        };
    }
}
