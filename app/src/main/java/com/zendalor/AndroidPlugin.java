package com.zendalor;

import org.cocos2dx.javascript.service.SDKClass;

/**
 * Base of every plugin. KolaSDK hands each lifecycle callback of SDKClass to every plugin; the
 * hooks do nothing unless a plugin overrides them.
 */
public class AndroidPlugin extends SDKClass {

    public String getName() {
        return "";
    }

    public int getPlatformType() {
        return 0;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void log(String str) {
        NativeManager.log(str);
    }
}
