package org.cocos2dx.javascript;

import android.app.Application;

/**
 * The game's Application: the services get onAppCreate before the activity starts them.
 */
public class GameApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        SDKWrapper.getInstance().onAppCreate(this);
    }
}
