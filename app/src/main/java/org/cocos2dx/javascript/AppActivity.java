/*
 * Acts as the Cocos2dx launcher activity and forwards every lifecycle, intent, configuration,
 * state, result and permission callback to the one SDKWrapper. Each forward is a single call, and
 * there is no state of its own. The only ordering choice is whether super runs before or after the
 * wrapper.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's launcher activity: it starts the services through SDKWrapper and hands them each
 * lifecycle callback.
 */
public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super runs first so the Cocos2dx activity is set up before the services receive it as
        // their context in init.
        super.onCreate(savedInstanceState);
        SDKWrapper.getInstance().init(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Like most callbacks here, super runs before the services, so the services see the
        // activity after the framework has updated it.
        SDKWrapper.getInstance().onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SDKWrapper.getInstance().onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SDKWrapper.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SDKWrapper.getInstance().onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SDKWrapper.getInstance().onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SDKWrapper.getInstance().onDestroy();
    }

    @Override
    public void onBackPressed() {
        // This is the only callback that forwards before super. super.onBackPressed can finish the
        // activity, so the services see the press while the activity is still running.
        SDKWrapper.getInstance().onBackPressed();
        super.onBackPressed();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKWrapper.getInstance().onNewIntent(intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        SDKWrapper.getInstance().onConfigurationChanged(newConfig);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The services write into the same outState after super has saved the view state, so both
        // end up in one bundle.
        SDKWrapper.getInstance().onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The services read from the bundle after super has restored the views.
        SDKWrapper.getInstance().onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SDKWrapper.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission result is passed on with the same request code, so each service can match
        // it to its own request.
        SDKWrapper.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
