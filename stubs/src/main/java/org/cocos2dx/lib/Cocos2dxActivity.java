package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in for the Cocos2d-x engine's activity, which is not rebuilt here. It keeps the running
 * activity for getContext() and runs the game's tasks on the UI thread, in place of the engine's
 * GL thread.
 */
public class Cocos2dxActivity extends Activity {
    private static Cocos2dxActivity sContext = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sContext = this;
    }

    public static Context getContext() {
        return sContext;
    }

    public void runOnGLThread(Runnable runnable) {
        runOnUiThread(runnable);
    }
}
