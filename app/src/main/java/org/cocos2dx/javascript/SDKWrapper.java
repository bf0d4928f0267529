/*
 * Keeps the one process-wide KolaSDK and relays the application's and the activity's events to it.
 * GameApplication calls onAppCreate, then AppActivity calls init and the other lifecycle methods,
 * all on the same instance. Every other method is a one-line relay.
 */
package org.cocos2dx.javascript;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.zendalor.KolaSDK;

/**
 * Holds the game's one service, KolaSDK, and hands it the application's and the activity's events.
 */
public class SDKWrapper {
    /**
     * Created eagerly when the class loads, so GameApplication and AppActivity reach the same
     * wrapper and the same KolaSDK.
     */
    private static final SDKWrapper instance = new SDKWrapper();

    /**
     * Built once with the wrapper, so onAppCreate and the later activity events all reach one
     * service object.
     */
    private final KolaSDK sdk = new KolaSDK();
    /**
     * Stays null until the activity's onCreate calls init, so getContext returns null before that.
     */
    private Context context = null;

    public static SDKWrapper getInstance() {
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public void onAppCreate(Application application) {
        sdk.onAppCreate(application);
    }

    public void init(Context context) {
        // Stored before sdk.init, so a getContext call made during init already returns the new
        // activity. A recreated activity replaces the old one here.
        this.context = context;
        sdk.init(context);
    }

    public void onStart() {
        sdk.onStart();
    }

    public void onRestart() {
        sdk.onRestart();
    }

    public void onResume() {
        sdk.onResume();
    }

    public void onPause() {
        sdk.onPause();
    }

    public void onStop() {
        sdk.onStop();
    }

    public void onDestroy() {
        sdk.onDestroy();
    }

    public void onBackPressed() {
        sdk.onBackPressed();
    }

    public void onNewIntent(Intent intent) {
        sdk.onNewIntent(intent);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        sdk.onConfigurationChanged(newConfig);
    }

    public void onSaveInstanceState(Bundle outState) {
        sdk.onSaveInstanceState(outState);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        sdk.onRestoreInstanceState(savedInstanceState);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        sdk.onActivityResult(requestCode, resultCode, intent);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        sdk.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
