/*
 * Momoyu variant of the main plugin. It logs each call and reuses the base result helpers for
 * initialize, onLoad and requestUserInfo. It leaves login, logout and showMoreGame as log-only, so
 * no result message is sent to the game for those three.
 */
package com.zendalor;

import android.util.Log;

import com.dorrovik.craft.UserMgr;

public class MainPluginMomoyu extends MainPlugin {
    private static String TAG = "crazyMainPluginMomoyu";

    @Override
    public String getName() {
        return "AndroidMomoyu";
    }

    @Override
    public int getPlatformType() { return 38;}

    private void initLGAccountSDK() {
        Log.d(TAG, "initLGAccountSDK");
    }

    @Override
    public void initialize(GameInfo gameInfo) {
        Log.d(TAG, "initialize");
        onInitializeResult(false);
    }

    @Override
    public void onLoad(GameInfo gameInfo) {
        Log.d(TAG, "onLoad");

        onLoadResult();
        // Runs after OnLoadResult has already been sent to the game.
        initLGAccountSDK();
    }

    @Override
    public boolean isAutoLogin() {
        Log.d(TAG, "isAutoLogin");
        return true;
    }

    @Override
    public void logout() {
        Log.d(TAG, "logout");
    }

    @Override
    public void login() {
        Log.d(TAG, "login");
    }

    @Override
    public void requestUserInfo() {
        Log.d(TAG, "requestUserInfo");
        // openId comes from UserMgr.getId(), nickName from UserMgr.getMac() and iconUrl is the
        // literal "avatar"; code2Session and anonymousCode go out as empty strings.
        onRequestUserInfoResult(UserMgr.getId(), UserMgr.getMac(), "avatar", null, null);
    }

    @Override
    public void showMoreGame() {
        Log.d(TAG, "showPrivacy");
    }

}
