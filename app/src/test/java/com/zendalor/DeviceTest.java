/*
 * Tests NativeManager's device helpers against Robolectric shadows. It covers local storage with
 * defaults, clipboard text, application meta-data, the MD5 signature, vibration patterns and
 * toasts. Each test reads the effect back from the shadow or from the getter that pairs with the
 * setter.
 */
package com.zendalor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;

import org.cocos2dx.javascript.GameStart;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class DeviceTest extends GameTest {

    @Test
    public void localStorageGivesTheStoredValueOrTheDefault() {
        NativeManager.SetLocalStorage("level", "12");

        assertEquals("12", NativeManager.GetLocalStorage("level", "1"));
        // A key that was never set gives back the caller's default.
        assertEquals("1", NativeManager.GetLocalStorage("absent", "1"));
    }

    @Test
    public void clipboardCopiesAlsoWhenEmptyAndGivesTheDefaultWithoutText() {
        // With nothing on the clipboard, the default is returned.
        assertEquals("none", NativeManager.GetClipboard("none"));

        NativeManager.SetClipboard("abc");
        assertEquals("abc", NativeManager.GetClipboard(""));

        NativeManager.SetClipboard("second");
        // A second copy replaces the first, so the latest text wins.
        assertEquals("second", NativeManager.GetClipboard(""));

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // A clip that holds only a URI and no text makes GetClipboard fall back to the default.
        clipboard.setPrimaryClip(ClipData.newRawUri("link", Uri.parse("content://game/level")));
        assertEquals("none", NativeManager.GetClipboard("none"));
    }

    @Test
    public void metaDataOfTheApplication() {
        Bundle metaData = new Bundle();
        metaData.putString("channel", "huawei");
        metaData.putInt("versionCode", 276);
        metaData.putBoolean("debug", true);
        // The meta-data is put straight into the package info that the shadowed package manager
        // returns, so the getters read it without a manifest.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData = metaData;

        assertEquals("huawei", NativeManager.getString("channel"));
        assertEquals(276, NativeManager.getInt("versionCode"));
        assertTrue(NativeManager.getBool("debug"));
        // Missing keys give "", 0 and false, not null or an exception.
        assertEquals("", NativeManager.getString("absent"));
        assertEquals(0, NativeManager.getInt("absent"));
        assertFalse(NativeManager.getBool("absent"));
    }

    @Test
    public void signatureIsTheMd5OfTheFirstCertificate() {
        // The MD5 of "abc" pins the output as 32 lowercase hex digits.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", NativeManager.md5("abc"));
        // The signature is expected to be md5 of the first signing certificate that GameStart
        // installs.
        assertEquals(NativeManager.md5(GameStart.CERTIFICATE), NativeManager.getSignature());
    }

    @Test
    public void vibrationAndToast() {
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        NativeManager.virbate(true);
        // virbate(true) gives the pattern 35,35 and false gives 200,200, so the flag picks the
        // shorter one.
        assertArrayEquals(new long[] {35, 35}, shadowOf(vibrator).getPattern());
        NativeManager.virbate(false);
        assertArrayEquals(new long[] {200, 200}, shadowOf(vibrator).getPattern());

        NativeManager.showToast("hello");
        // The toast text is read back from the latest toast.
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }
}
