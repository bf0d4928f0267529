/*
 * Holds the game's settings as public fields, which NativeManager writes directly and reads, for
 * example gameInfo.appId.
 */
package com.zendalor;

/**
 * The game's settings, filled by NativeManager.onLoad and initialize and handed to the main plugin.
 */
public class GameInfo {
    /**
     * The string fields start as "" and the flags as false. Until onLoad or initialize fills them,
     * reads and toString give empty values rather than null.
     */
    public String appId = "";
    public String appKey = "";
    public String appSecret = "";
    public String bundleId = "";
    public String gameName = "";
    public String gameId = "";
    public String userId = "";
    public String nickName = "";
    public boolean isHorizontal = false;
    public boolean isDebug = false;

    @Override
    public String toString() {
        // The booleans are quoted as well, so isDebug prints as 'true'.
        return "GameInfo{" +
                "appId='" + appId + '\'' +
                ", appKey='" + appKey + '\'' +
                ", appSecret='" + appSecret + '\'' +
                ", bundleId='" + bundleId + '\'' +
                ", gameName='" + gameName + '\'' +
                ", gameId='" + gameId + '\'' +
                ", userId='" + userId + '\'' +
                ", nickName='" + nickName + '\'' +
                ", isHorizontal='" + isHorizontal + '\'' +
                ", isDebug='" + isDebug + '\'' +
                '}';
    }
}
