/*
 * Routes the host's app and activity lifecycle events to a fixed list of two plugins, a main
 * plugin then an ad plugin. onAppCreate builds the list and calls each plugin's onAppCreate. init
 * builds a fresh list, hands it with a KolaGameMethod to NativeManager, then calls each plugin's
 * init. Every other callback loops over whatever list the field holds at that moment. That list
 * field is the only shared state, and it is replaced whole rather than changed in place.
 */
package com.zendalor;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.javascript.service.SDKClass;

public class KolaSDK extends SDKClass {

    /**
     * Starts empty, so a callback that arrives before onAppCreate or init reaches no plugin.
     */
    private List<AndroidPlugin> sdkPlugins = new ArrayList<>();

    /**
     * Each call builds new plugin instances and replaces the whole list; the application argument
     * is not used.
     */
    public void loadPlugins(Application application)
    {
        List<AndroidPlugin> plugins = new ArrayList<>();

        // The list order sets the order in which every lifecycle event reaches the plugins.
        plugins.add(new MainPluginMomoyu());
        plugins.add(new AdPluginMomoyu());

        // Assigned only after both plugins are added, so the field never holds a partly built
        // list.
        sdkPlugins = plugins;
    }


    @Override
    public void init(Context context) {

        Log.i("jswrapper", "onInit");
        super.init(context);

        // A new instance is made on each init call and goes only to NativeManager.
        IGameMethod method = new KolaGameMethod();
        // The plugins are rebuilt here, so the instances that got onAppCreate are replaced before
        // NativeManager and init see the list.
        loadPlugins(null);
        // NativeManager gets the list before any plugin's init runs.
        NativeManager.init(context,method,sdkPlugins);

        // Every lifecycle callback below forwards to all plugins in list order.
        for (AndroidPlugin plugin : sdkPlugins) {
            // An exception from one plugin's init ends the loop, so the plugins after it get no
            // init.
            plugin.init(context);
        }

    }

    @Override
    public void onAppCreate(Application application)
    {
        Log.i("jswrapper", "onAppCreate");
        super.onAppCreate(application);

        loadPlugins(application);
        for (AndroidPlugin plugin : sdkPlugins) {
            plugin.onAppCreate(application);
        }
    }

    @Override
    public void onStop()
    {
        for (AndroidPlugin plugin : sdkPlugins) {
            plugin.onStop();
        }
    }

    @Override
    public void onResume()
    {
        for (AndroidPlugin plugin : sdkPlugins) {
            plugin.onResume();
        }
    }

    @Override
    public void onBackPressed()
    {
        for (AndroidPlugin plugin : sdkPlugins) {
            plugin.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        for (AndroidPlugin plugin : sdkPlugins) {
            plugin.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onPause()
    {
        for (AndroidPlugin plugin : sdkPlugins) {
            plugin.onPause();
        }
    }

    @Override
    public void onDestroy()
    {
        for (AndroidPlugin plugin : sdkPlugins) {
            plugin.onDestroy();
        }
    }

    @Override
    public void onRestart()
    {
        for (AndroidPlugin plugin : sdkPlugins) {
            plugin.onRestart();
        }
    }

    @Override
    public void onStart()
    {
        for (AndroidPlugin plugin : sdkPlugins) {
            plugin.onStart();
        }
    }

    @Override
    public void onNewIntent(Intent intent)
    {
        for (AndroidPlugin plugin : sdkPlugins) {
            plugin.onNewIntent(intent);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        for (AndroidPlugin plugin : sdkPlugins) {
            // Each plugin writes into the same Bundle, so if two plugins use one key, the later
            // one in list order wins.
            plugin.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState)
    {
        for (AndroidPlugin plugin : sdkPlugins) {
            plugin.onRestoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        for (AndroidPlugin plugin : sdkPlugins) {
            plugin.onActivityResult(requestCode, resultCode, intent);
        }
    }

    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        for (AndroidPlugin plugin : sdkPlugins) {
            // The same arrays go to every plugin in turn, so a change one plugin makes to them is
            // seen by the plugins after it.
            plugin.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
