package com.zendalor;

public class AdsPlugin extends AndroidPlugin {

    private Runnable onLoadCompelete = null;


    /**
     * You should implement this function and init your platform SDK. <br/>
     * you must call methods of super class onInitializeResult function when this function is called. </br>
     */
    public void initialize(AdsConfig config)
    {
    }

    /**
     * Stores the load callback and initializes the plugin. <br/>
     */
    public void onLoad(AdsConfig config,Runnable loadCompelete)
    {
        // Stored before initialize() because a plugin may report its result synchronously from
        // there, as AdPluginMomoyu does.
        onLoadCompelete = loadCompelete;
        initialize(config);
    }

    public void loadScreenAd(String adId)
    {
    }

    public void showScreenAd()
    {
    }

    /**
     * You should implement this function for showing splash ad. <br/>
     */
    public void showSplashAd(String param)
    {
    }

    /**
     * @param adId ad id of loading </br>
     */
    public void loadRewardVideo(String adId)
    {
    }

    /**
     * You should implement this function for showing video ad. <br/>
     */
    public void showRewardVideo()
    {
    }


    /**
     * 加载banner
     */
    public void createBanner(String adId,float height,float duration)
    {
    }

    /**
     * 显示banner
     */
    public void showBanner(boolean isShow) {

    }

    /**
     * 加载信息流
     */

    public void loadNativeAd(String params) {

    }

    /**
     * 设置信息流大小
     */
    public void setNativeAdSize(float x,float y,float w,float h)
    {
    }

    /**
     * 设置信息流关闭按钮
     */
    public void setNativeAdCloseSize(float x,float y,float w,float h)
    {
    }

    /**
     * 显示信息流
     */
    public void showNativeAd(boolean bShow)
    {
    }

    /**
     * 上报曝光信息
     */
    public void reportNativeAdShow(String adId)
    {
    }

    public void reportNativeAdClick(String adId)
    {
    }

    /**
     * Calling this function when you have inited the platform SDK.</br>
     */
    protected void onInitializeResult(String resultMsg)
    {
        // Does nothing if the plugin was initialized without onLoad.
        if(onLoadCompelete!= null)
        {
            onLoadCompelete.run();
        }
    }

    protected void onLoadScreenResult(String resultMsg)
    {
        // Null or empty means success. The argument is sent as a JavaScript string literal because
        // the game call is built as method(params).
        boolean hasError = resultMsg != null && resultMsg.length() > 0;
        NativeManager.callGameMethod("OnLoadScreenAdResult", hasError ? "\"load failed!\"" : "\"\"", true);
    }

    protected void onShowSplashAdResult() {

        // An empty argument makes the game call OnShowSplashAdResult().
        NativeManager.callGameMethod("OnShowSplashAdResult", "", true);
    }

    protected void onShowScreenAdResult(boolean isShow)
    {
        NativeManager.callGameMethod("OnShowScreenAdResult",""+isShow , true);
    }

    protected void onLoadVideoResult(String resultMsg)
    {
        boolean hasError = resultMsg != null && resultMsg.length() > 0;
        NativeManager.callGameMethod("OnLoadRewardVideoResult", hasError ? "\"load failed!\"" : "\"\"", true);
    }

    protected void onShowVideoResult(boolean complete)
    {
        // The game receives 1 for a completed video and 0 otherwise.
        int resultMsg = complete ? 1 :0;
        NativeManager.callGameMethod("OnShowRewardVideoResult", "" + resultMsg , true);

    }

    protected void onNativeAdClick(String adId)
    {
        NativeManager.callGameMethod("OnNativeAdClick", "\"" + adId + "\"" , true);
    }

    protected void onNativeAdClose()
    {
        NativeManager.callGameMethod("OnNativeAdClose", "" , true);

    }


    protected void onLoadNativeAdResult(String resultMsg,AdsConfig_NativeAd ad)
    {
        String result;
        if (ad == null){
            // resultMsg is inserted raw, so it must already be a JavaScript literal; null gives
            // {"error":null}.
            result = "{\"error\":" + resultMsg + "}";
        }else {
            // JSON.stringify turns the object literal into a string, so the game receives the ad
            // as JSON text.
            result = "JSON.stringify(" + ad.formatString(resultMsg) + ")";
        }
        NativeManager.callGameMethod("OnLoadNativeAdResult", result, true);
    }


    protected void onCreateBannerResult(String resultMsg)
    {
        boolean hasError = resultMsg != null && resultMsg.length() > 0;
        NativeManager.callGameMethod("OnCreateBannerResult", hasError ? "\"load failed!\"" : "\"\"", true);
    }

}
