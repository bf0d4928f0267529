/*
 * Default main platform plugin that answers each game request by sending a result back through
 * NativeManager.callGameMethod, always with imm set to true. Request methods such as login, pay
 * and initialize reply at once with empty or fixed values, and subclasses override them to talk to
 * a real platform. The protected result helpers turn null arguments into empty strings and build a
 * JavaScript expression of the form JSON.stringify({...}) as the value, so the game side can
 * evaluate it into a JSON string. onLoad leads to OnLoadResult, and initialize leads to
 * OnInitializeResult.
 */
package com.zendalor;

public class MainPlugin extends AndroidPlugin {
    public void showMoreGame() {

    }

    public boolean showExitUI() {
        return false;
    }

    public boolean isAutoLogin() {
        return true;
    }

    /**
     * Sends the signature hash, the login flag under the key canShowMoreGame, and the notch value.
     * Booleans and ints are written unquoted, so true and 0 give canShowMoreGame:true, notch:0.
     */
    private void onInitializeResult_(boolean bLoginSuccess, int nNotch) {
        final String jsonValue = String.format("JSON.stringify({Sign:\"%s\", canShowMoreGame:%s, notch:%s})",
                NativeManager.getSignature(),
                bLoginSuccess,
                nNotch);
        NativeManager.callGameMethod("OnInitializeResult", jsonValue, true);
    }

    public void pay(boolean bSub, ProductInfo productInfo) {
        // A null error takes the success branch of onPayResult, so the game receives "true, false,
        // \"\", false".
        onPayResult(null, false, false);
    }

    public void requestUserInfo() {
        onRequestUserInfoResult(null, null, null, null, null);
    }

    protected void queryPay() {
        NativeManager.callGameMethod("OnQueryPay", "", true);
    }

    public void login() {
        onLoginResult("", "", "", "","");
    }

    public void initialize(GameInfo gameInfo) {
        onInitializeResult(false);
    }

    public void logout() {
        OnLogoutResult("");
    }

    protected void OnLogoutResult(String error) {
        if(error == null) { error = ""; }
        NativeManager.callGameMethod("OnLogoutResult", error, true);
    }

    /**
     * openId goes out under the key userId, iconUrl under imageUrl and code2Session under
     * sessionKey, each placed between double quotes in the expression.
     */
    protected void onLoginResult(String error, String openId, String nickName, String iconUrl, String code2Session) {
        if(error == null) { error = ""; }

        if(openId == null) { openId = ""; }
        if(nickName == null) { nickName = ""; }
        if(iconUrl == null) { iconUrl = ""; }
        if(code2Session == null) { code2Session = ""; }

        NativeManager.callGameMethod("OnLoginResult",String.format(
                        "JSON.stringify({error:\"%s\", userId:\"%s\", nickname:\"%s\", imageUrl:\"%s\", sessionKey:\"%s\"})",
                        error, openId, nickName, iconUrl, code2Session),
                        true);
    }

    /**
     * Same payload and key names as onLoginResult, but delivered under the OnSwitchLoginResult
     * method name.
     */
    protected void OnSwitchLoginResult(String error, String openId, String nickName, String iconUrl, String code2Session) {
        if(error == null) { error = ""; }
        if(openId == null) { openId = ""; }
        if(nickName == null) { nickName = ""; }
        if(iconUrl == null) { iconUrl = ""; }
        if(code2Session == null) { code2Session = ""; }

        NativeManager.callGameMethod("OnSwitchLoginResult",String.format(
                        "JSON.stringify({error:\"%s\", userId:\"%s\", nickname:\"%s\", imageUrl:\"%s\", sessionKey:\"%s\"})",
                        error, openId, nickName, iconUrl, code2Session),
                        true);
    }

    protected void clearPayInfo() {
        NativeManager.callGameMethod("OnClearPayInfo", "", true);
    }

    protected void onRequestUserInfoResult(String openId, String nickName, String iconUrl, String code2Session, String anonymousCode) {
        if(openId == null) { openId = ""; }
        if(nickName == null) { nickName = ""; }
        if(iconUrl == null) { iconUrl = ""; }
        if(code2Session == null) { code2Session = ""; }
        if(anonymousCode == null) { anonymousCode = ""; }

        NativeManager.callGameMethod("OnRequestUserInfoResult",
              String.format("JSON.stringify({openId:\"%s\", nickName:\"%s\", iconUrl:\"%s\", code2Session:\"%s\", anonymousCode:\"%s\"})",
                    openId, nickName, iconUrl, code2Session, anonymousCode),
                    true);
    }


    protected void onLoadResult() {
        // isAutoLogin() is called here, so a subclass override decides the value sent.
        final String jsonValue = String.format("JSON.stringify({isAutoLogin:%s})" , isAutoLogin());
        NativeManager.callGameMethod("OnLoadResult", jsonValue, true);
    }

    /**
     * Sends a comma-separated argument list rather than JSON, in the order success flag, retryable
     * flag, message, finished flag. A null or empty error counts as success. For example, error
     * "timeout" with isRetryable true and isFinished false gives "false, true, \"pay failed!\",
     * false". The error text itself is only logged.
     */
    protected void onPayResult(String error, boolean isRetryable, boolean isFinished) {

        log("onPayResult:" + error);

        String params;
        if(error != null && error.length() > 0) {
            if(isRetryable) {
                params = "false, true, \"pay failed!\"";
            }
            else {
                params = "false, false, \"pay failed!\"";
            }
        }
        else {
            params = "true, false, \"\"";
        }

        if(isFinished) {
            params = params + ", true";
        }
        else {
            params = params + ", false";
        }

        NativeManager.callGameMethod("OnPayResult", params, true);
    }

    public void onLoad(GameInfo gameInfo) {
        onLoadResult();
    }

    protected void onInitializeResult(boolean bLoginSuccess) {
        // The notch value is always 0 here, so OnInitializeResult carries notch:0.
        int nNotch = 0;
        onInitializeResult_(bLoginSuccess, nNotch);
    }

    protected void setCheckPayOnShow(boolean bCheckPay) {
        // The game receives "1" to enable the check and an empty string to disable it.
        final String jsonValue = bCheckPay ? "1" : "";
        NativeManager.callGameMethod("setCheckPayOnShow", jsonValue, true);
    }
}
