/*
 * Sends a call to the game's JavaScript by building the script method(params) and evaluating it
 * through the Cocos2d-x bridge. The script runs either on the calling thread or posted to the GL
 * thread through the Cocos2dxActivity held by SDKWrapper.
 */
package com.zendalor;

import android.util.Log;

import org.cocos2dx.javascript.SDKWrapper;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class KolaGameMethod implements IGameMethod{

    @Override
    public void call(String method, String params, boolean isRunOnGameThread) {

        // params is inserted unchanged, so it must already be a JavaScript expression:
        // ("OnShowRewardVideoResult", "1") gives OnShowRewardVideoResult(1).
        final String script = method + "(" + params + ")";
        Log.i("jswrapper", "callGameMethod:" + script);
        if(!isRunOnGameThread)
        {
            Cocos2dxJavascriptJavaBridge.evalString(script);
        }
        else
        {
            runOnGameThread(new Runnable(){
                @Override
                public void run()
                {
                    Cocos2dxJavascriptJavaBridge.evalString(script);
                }
            });
        }
    }

    /**
     * The cast requires SDKWrapper's context to be a Cocos2dxActivity; any other context throws
     * ClassCastException.
     */
    @Override
    public void runOnGameThread(Runnable r){

        ((Cocos2dxActivity)(SDKWrapper.getInstance().getContext())).runOnGLThread(r);

    }
}
