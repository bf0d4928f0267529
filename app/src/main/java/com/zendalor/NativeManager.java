/*
 * Static bridge between the game side and Android: the game calls these static methods, and
 * results go back through callGameMethod to the IGameMethod stored by init. init must run first,
 * because it stores the activity, the callback and the plugins that nearly every other method
 * reads; it sorts plugins into one main plugin, one log plugin and a list of ads plugins. Account
 * and payment calls go to the main plugin, ad calls are matched by name among the ads plugins and
 * posted to the UI thread, and HTTP replies are posted back to the game thread. It also reads
 * manifest meta-data, preferences, the clipboard and the app signature.
 */
package com.zendalor;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Vibrator;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import com.dorrovik.craft.AdHelper;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.cocos2dx.okhttp3.Call;
import org.cocos2dx.okhttp3.Callback;
import org.cocos2dx.okhttp3.MediaType;
import org.cocos2dx.okhttp3.OkHttpClient;
import org.cocos2dx.okhttp3.Request;
import org.cocos2dx.okhttp3.RequestBody;
import org.cocos2dx.okhttp3.Response;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NativeManager {
    private static String TAG = "crazyNativeManager";
    /**
     * Set by init to the activity passed in; every UI, preference, clipboard and package lookup
     * goes through it.
     */
    public static Activity context;
    /**
     * Filled by initialize and onLoad, then handed to the main plugin; fields those calls do not
     * set keep their defaults.
     */
    public static GameInfo gameInfo = new GameInfo();

    /**
     * Holds the last MainPlugin found in the list given to init. Methods such as login, pay,
     * onLoad and initialize call it without a null check.
     */
    private static MainPlugin mainPlugin = null;
    public static LogPlugin logPlugin = null;
    private static List<AdsPlugin> adsPlugins = new ArrayList<>();
    private static IGameMethod gameMethod = null;
    private static Vibrator vibrator = null;
    /**
     * The whole setting object from initialize, replaced only when settingJson parses.
     */
    public static JSONObject remoteSetting = null;

    /**
     * Returns the ads plugin whose getName() equals className. If none matches, it falls back to
     * the first registered plugin, and it returns null only when no ads plugin was registered. For
     * example, with plugins A and B registered, a lookup for "C" returns A.
     */
    private static AdsPlugin getAdsPlugin(String className) {
        for(AdsPlugin adsPlugin : adsPlugins) {
            if(adsPlugin.getName().equals(className)) {
                return adsPlugin;
            }
        }

        if(adsPlugins.size() > 0) {
            return adsPlugins.get(0);
        }
        return null;
    }

    /**
     * gameMethod is null until init runs, so a call made earlier throws a NullPointerException.
     */
    public static void callGameMethod(final String methodName, final String value, final boolean imm) {
        Log.i(TAG, "callGameMethod");
        gameMethod.call(methodName, value, imm);
    }

    public static void init(Context ctx, IGameMethod commandCallback, List<AndroidPlugin> plugins) {
        Log.i(TAG, "init");
        context = (Activity)ctx;
        gameMethod = commandCallback;
        // getSystemService may return null here; virbate checks for that before use.
        vibrator = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        for(AndroidPlugin plugin : plugins) {
            // There is no continue here, so a MainPlugin is still tested against LogPlugin and
            // AdsPlugin below.
            if(plugin instanceof MainPlugin) {
                mainPlugin = (MainPlugin)plugin;
            }
            if(plugin instanceof LogPlugin) {
                logPlugin = (LogPlugin)plugin;
                // continue skips the AdsPlugin test, so a plugin that is both a LogPlugin and an
                // AdsPlugin is never added to adsPlugins.
                continue;
            }
            if(plugin instanceof AdsPlugin) {
                adsPlugins.add((AdsPlugin) plugin);
                continue;
            }
        }

        NativeManager.fullScreen(context);
        String platformName = mainPlugin != null ? mainPlugin.getName() : "no main plugin";
        log("NativeManager.init " + platformName + ", s:" + getSignature() );
    }

    // 运行时设置
    public static void initialize(String appId, String appKey, String appSecret, String settingJson) {
        Log.i(TAG, "initialize");
        log(String.format("NativeManager.initialize: appId: %s,  appKey: %s, appSecret:%s", appId, appKey, appSecret));
        // All gameInfo updates sit inside the try. If settingJson does not parse, gameInfo and
        // remoteSetting keep their previous values, yet the main plugin is still initialized
        // below. Missing keys fall back to the defaults given to getJsonString and getJsonBool.
        try {
            JSONObject setting = new JSONObject(settingJson);
            log(String.format("NativeManager.initialize: setting:%s", setting.toString()));

            gameInfo.appId = appId;
            gameInfo.appKey = appKey;
            gameInfo.appSecret = appSecret;
            gameInfo.bundleId = getJsonString(setting, "bundleId", "");
            gameInfo.gameName = getJsonString(setting, "gameName", "");
            gameInfo.gameId = getJsonString(setting, "gameId", "");
            gameInfo.userId = getJsonString(setting, "userId", "");
            gameInfo.nickName = getJsonString(setting, "nickName", "");
            gameInfo.isHorizontal = getJsonBool(setting, "isHorizontal", false);
            // The JSON key read here is "debug", not "isDebug".
            gameInfo.isDebug = getJsonBool(setting, "debug", false);
            remoteSetting = setting;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        log(String.format("NativeManager.initialize: gameInfo:%s", gameInfo.toString()));

        // Throws a NullPointerException when init found no MainPlugin.
        mainPlugin.initialize(gameInfo);
    }

    public static void initializeAd(String configJson) {
        Log.i(TAG, "initializeAd");
        // Configs are keyed by name, so a later entry with the same name replaces an earlier one.
        HashMap<String, AdsConfig> adsConfigs = new HashMap<>();
        try {
            // A parse error partway through the array keeps the configs read before it, and the
            // loading loop below still runs.
            JSONArray otherConfigs = new JSONObject(configJson).getJSONArray("otherConfigs");
            for(int i = 0; i < otherConfigs.length(); i++) {
                JSONObject item = (JSONObject) otherConfigs.get(i);
                AdsConfig config = new AdsConfig();
                config.name = getJsonString(item, "name", "");
                config.appId = getJsonString(item, "appId", "");
                config.splashTitle = getJsonString(item, "splashTitle", "");
                config.splashDesc = getJsonString(item, "splashDesc", "");
                config.splashTimeout = getJsonFloat(item, "splashTimeout", 3.0f);
                adsConfigs.put(config.name, config);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Loads only the plugins that have a config whose name equals their getName(); the others
        // stay unloaded. The completion callback only logs.
        for(final AdsPlugin plugin : adsPlugins) {
            AdsConfig config = adsConfigs.get(plugin.getName());
            if(config != null) {
                plugin.onLoad(config, new Runnable() {
                    @Override
                    public void run() {
                        Log.i(TAG, "initializeAd: " + plugin.getName() + " initialized");
                    }
                });
            }
        }
        // Sent right after the onLoad calls are made, without waiting for their callbacks.
        callGameMethod("OnInitializeAdResult", "", true);
    }

    public static void loadRewardVideo(String name, final String adId) {
        Log.i(TAG, "loadRewardVideo");
        final AdsPlugin plugin = getAdsPlugin(name);
        // Ad SDK calls are posted to the UI thread, while the plugin lookup happens on the calling
        // thread. Checking for null inside the runnable has the same effect as the outer check
        // used in showRewardVideo.
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(plugin != null) {
                    plugin.loadRewardVideo(adId);
                }
            }
        });
    }

    public static void showRewardVideo(final String name) {
        Log.i(TAG, "showRewardVideo");
        final AdsPlugin plugin = getAdsPlugin(name);
        if(plugin != null) {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    plugin.showRewardVideo();
                }
            });
        }
    }

    public static void loadScreenAd(String name, final String adId) {
        Log.i(TAG, "loadScreenAd");
        final AdsPlugin plugin = getAdsPlugin(name);
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(plugin != null) {
                    plugin.loadScreenAd(adId);
                }
            }
        });
    }

    public static void showScreenAd(String name) {
        Log.i(TAG, "showScreenAd");
        final AdsPlugin plugin = getAdsPlugin(name);
        if(plugin != null) {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    plugin.showScreenAd();
                }
            });
        }
    }

    public static void showBanner(String name, final boolean bShow) {
        Log.i(TAG, "showBanner");
        final AdsPlugin plugin = getAdsPlugin(name);
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(plugin != null) {
                    plugin.showBanner(bShow);
                }
            }
        });
    }

    public static void createBanner(String name, final String adId, final float x, final float y) {
        Log.i(TAG, "createBanner");
        final AdsPlugin plugin = getAdsPlugin(name);
        // x and y are captured as finals so the posted runnable can pass them to the plugin later
        // on the UI thread.
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(plugin != null) {
                    plugin.createBanner(adId, x, y);
                }
            }
        });
    }

    /**
     * name is final here only so the runnable can log it when no ads plugin was registered.
     */
    public static void loadNativeAd(final String name, final String adId) {
        Log.i(TAG, "loadNativeAd");
        final AdsPlugin plugin = getAdsPlugin(name);
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(plugin != null) {
                    plugin.loadNativeAd(adId);
                }
                else {
                    log("Can't find adsplugin, name:" + name);
                }
            }
        });
    }

    public static void setNativeAdSize(String name, final float x, final float y, final float w, final float h) {
        Log.i(TAG, "setNativeAdSize");
        final AdsPlugin plugin = getAdsPlugin(name);
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(plugin != null) {
                    plugin.setNativeAdSize(x, y, w, h);
                }
            }
        });
    }

    public static void setNativeAdCloseSize(String name, final float x, final float y, final float w, final float h) {
        Log.i(TAG, "setNativeAdCloseSize");
        final AdsPlugin plugin = getAdsPlugin(name);
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(plugin != null) {
                    plugin.setNativeAdCloseSize(x, y, w, h);
                }
            }
        });
    }

    public static void showNativeAd(String name, final boolean bShow) {
        Log.i(TAG, "showNativeAd");
        final AdsPlugin plugin = getAdsPlugin(name);
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(plugin != null) {
                    plugin.showNativeAd(bShow);
                }
            }
        });
    }

    public static void reportNativeAdShow(String name, final String adId) {
        Log.i(TAG, "reportNativeAdShow");
        final AdsPlugin plugin = getAdsPlugin(name);
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(plugin != null) {
                    plugin.reportNativeAdShow(adId);
                }
            }
        });
    }

    public static void reportNativeAdClick(String name, final String adId) {
        Log.i(TAG, "reportNativeAdClick");
        final AdsPlugin plugin = getAdsPlugin(name);
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(plugin != null) {
                    plugin.reportNativeAdClick(adId);
                }
            }
        });
    }

    /**
     * Reports OnShowSplashAdResult at once; name and adId are not passed to any ads plugin.
     */
    public static void showSplashAd(String name, String adId) {
        Log.i(TAG, "showSplashAd");
        callGameMethod("OnShowSplashAdResult", "", true);
    }

    public static boolean showExitUI() {
        Log.i(TAG, "showExitUI");
        return mainPlugin.showExitUI();
    }

    public static String GetLocalStorage(String key, String defaultValue) {
        // A MODE_PRIVATE preferences file belonging to this activity. SetLocalStorage writes to the
        // same file.
        return context.getPreferences(Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static void SetLocalStorage(String key, String value) {
        Log.i(TAG, "SetLocalStorage:" + key + ", " + value);
        SharedPreferences.Editor editor = context.getPreferences(Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        // commit writes synchronously and returns only after the preference has been stored.
        editor.commit();
    }

    public static String GetClipboard(String defaultValue)
    {
        // Returns the text of the first clip item. It returns defaultValue when there is no
        // clipboard service, no clip, no item, or the first item has no text.
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if(cmb == null)
        {
            return defaultValue;
        }

        ClipData clip = cmb.getPrimaryClip();
        if(clip == null)
        {
            return defaultValue;
        }

        if (clip != null && clip.getItemCount() > 0 && clip.getItemAt(0).getText() != null) {
            return clip.getItemAt(0).getText().toString();
        }

        return defaultValue;
    }

    public static void SetClipboard(String str)
    {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if(cmb == null)
        {
            return;
        }

        // "text" is only the clip label; the copied content is str.
        cmb.setPrimaryClip(ClipData.newPlainText("text", str));
    }

    public static String getString(String key) {
        return getString(key, context);
    }

    /**
     * Reads an application meta-data entry from the manifest and converts it with toString, so
     * numeric or boolean entries also come back as strings. Any failure yields "".
     */
    public static String getString(String key, Context activity) {
        String value = "";
        try {
            ApplicationInfo appInfo = activity.getPackageManager()
                    .getApplicationInfo(activity.getPackageName(),
                            PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares none; the NullPointerException that
            // follows is caught below.
            Object metaValue = appInfo.metaData.get(key);

            if(metaValue != null) {
                value = metaValue.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return value;
    }

    /**
     * Returns 0 when the key is missing, holds a non-int value, or the lookup fails.
     */
    public static int getInt(String key) {
        int value = 0;
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            value = appInfo.metaData.getInt(key);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return value;
    }

    /**
     * Returns false when the key is missing, holds a non-boolean value, or the lookup fails.
     */
    public static boolean getBool(String key) {
        boolean value = false;
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            value = appInfo.metaData.getBoolean(key);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return value;
    }

    /**
     * Returns defValue when the key is missing. org.json's getString also converts non-string
     * values, so a number 5 comes back as "5".
     */
    public static String getJsonString(JSONObject jsonObject, String key, String defValue) {
        try {
            return jsonObject.getString(key);
        } catch (JSONException e) {
        }

        return defValue;
    }

    /**
     * getDouble accepts numbers and numeric strings; anything else yields defValue.
     */
    public static float getJsonFloat(JSONObject jsonObject, String key, float defValue) {
        try {
            return (float)jsonObject.getDouble(key);
        } catch (JSONException e) {
        }

        return defValue;
    }

    /**
     * getBoolean accepts true/false and the strings "true"/"false" in any case; anything else
     * yields defValue.
     */
    public static boolean getJsonBool(JSONObject jsonObject, String key, boolean defValue) {
        try {
            return jsonObject.getBoolean(key);
        } catch (JSONException e) {
        }

        return defValue;
    }

    /**
     * Returns the MD5 hex of the first signing certificate's char string, or "" when the package
     * is not found. MainPlugin sends this value to the game as Sign.
     */
    public static String getSignature() {
        Log.i(TAG, "getSignature");

        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return md5(info.signatures[0].toCharsString());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String md5(String string) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(string.getBytes("UTF-8"));
            // Each of the 16 digest bytes becomes two lowercase hex digits, so the result is
            // always 32 characters long.
            StringBuilder hex = new StringBuilder(bytes.length * 2);
            for (byte aByte : bytes) {
                // Pads single-digit values, so byte 0x0A gives "0a" rather than "a", while 0xFF
                // gives "ff". Masking with 0xFF first turns a negative byte such as -1 into 255.
                if ((aByte & 0xFF) < 0x10)
                    hex.append("0");
                hex.append(Integer.toHexString(aByte & 0xFF));
            }

            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("Huh, MD5 should be supported?", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Huh, UTF-8 should be supported?", e);
        }
    }

    public static String getName() {
        Log.i(TAG, "getName");
        // Returns "" here, and getPlatformType returns -1, when init found no MainPlugin.
        return mainPlugin != null ? mainPlugin.getName() : "";
    }

    public static int getPlatformType() {
        Log.i(TAG, "getPlatformType");
        return  mainPlugin != null ? mainPlugin.getPlatformType() : -1;
    }

    public static void fullScreen(Activity activity) {
        Log.i(TAG, "fullScreen");
    }

    public static void keepScreenOn(boolean keepOn) {
        Log.i(TAG, "keepScreenOn");
    }

    public static void virbate(boolean bShort) {
        if(vibrator == null) return;
        // Android patterns start with an off delay. The short pattern waits 35 ms then vibrates 35
        // ms, the long one waits 200 and vibrates 200, and -1 means no repeat.
        vibrator.vibrate(bShort ? short_virbate_pattern : long_virbate_pattern, -1);
    }

    public static void login() {
        Log.i(TAG, "login");
        mainPlugin.login();
    }

    public static void logout() {
        Log.i(TAG, "logout");
        mainPlugin.logout();
    }

    public static void requestUserInfo() {
        Log.i(TAG, "requestUserInfo");
        if(mainPlugin != null) {
            mainPlugin.requestUserInfo();
        }
    }

    /**
     * Gson maps JSON keys onto the ProductInfo fields by name. A parse error or an exception from
     * the plugin is caught and printed, and in that case nothing is reported to the game.
     */
    public static void pay(boolean bSub, String productInfoJson) {
        Log.i(TAG, "pay");
        try {
            Gson gson = new Gson();
            ProductInfo productInfo = gson.fromJson(productInfoJson, ProductInfo.class);
            mainPlugin.pay(bSub, productInfo);
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Overwrites the app credentials before calling the main plugin's onLoad, which in MainPlugin
     * replies with OnLoadResult.
     */
    public static void onLoad(String appId, String appKey, String appSecret) {
        Log.i(TAG, "onLoad: " + appId + ", " + appKey + ", " + appSecret);
        gameInfo.appId = appId;
        gameInfo.appKey = appKey;
        gameInfo.appSecret = appSecret;

        mainPlugin.onLoad(gameInfo);
    }

    public static void showToast(String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
        toast.show();
    }

    public static void showMoreGame() {
        Log.i(TAG, "showMoreGame");
        mainPlugin.showMoreGame();
    }

    /**
     * Vibration patterns in milliseconds, alternating off and on.
     */
    private static long[] short_virbate_pattern = { 35, 35 };
    private static long[] long_virbate_pattern = { 200, 200 };

    public static void log(String str) {
    }

    /**
     * Posts json as the body with content type application/json and returns at once. The reply
     * arrives on an OkHttp worker thread and is handed to cb on the game thread through
     * gameMethod.runOnGameThread. Each call builds a new OkHttpClient.
     */
    public static <T> void HttpPost(String url, String json, Class<T> cls, final OnHttpCallback<T> cb) {
        Log.i(TAG, "HttpPost:" + url + ", " + json);
        log("NativeManager.HttpPost " + url + json);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        OkHttpClient client = new OkHttpClient();

        RequestBody body = RequestBody.create(JSON, json);

        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                log("NativeManager.HttpPost.onFailure " + e);
                gameMethod.runOnGameThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only transport failures arrive here; cb receives just the exception
                        // message.
                        cb.onFailure(e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) {
                Gson gson = new Gson();
                T res = null;
                try {
                    // A body read failure or a body that is not JSON leaves res null, but
                    // onResponse is still delivered. Non-2xx statuses also arrive here; only
                    // transport errors reach onFailure.
                    String resultValue = response.body().string();
                    res = gson.fromJson(resultValue, cls);
                    log("NativeManager.HttpPost.onResponse " + resultValue + cls);
                } catch (IOException | JsonSyntaxException e) {
                    e.printStackTrace();
                }

                final T temp = res;
                gameMethod.runOnGameThread(new Runnable() {
                    @Override
                    public void run() {
                        // response.message() is the HTTP status reason text; temp is the parsed
                        // body, or null if reading or parsing failed.
                        cb.onResponse(response.message(), temp);
                    }
                });

            }
        });
    }

    public static void showInterstitial(String name) {
        // Forwards only the name to AdHelper.Event; no ads plugin is involved.
        AdHelper.Event(name);
    }

    public static void onRewardVideoComplete(final boolean bSuccess) {
        // Looks up the name "MomoyuAd", with getAdsPlugin's fallback to the first plugin, and
        // casts the result to AdPluginMomoyu on the UI thread.
        final AdsPlugin plugin = getAdsPlugin("MomoyuAd");
        if(plugin != null) {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((AdPluginMomoyu) plugin).onRewardVideoComplete(bSuccess);
                }
            });
        }
    }
}
