/*
 * Holds the settings handed to a plugin's initialize. Strings default to empty rather than null,
 * so toString shows '' for unset values, and splashTimeout defaults to 3.
 */
package com.zendalor;

/**
 * Ads configuration passed to the ads plugins.
 */
public class AdsConfig {

    public String appId = "";
    public String name = "";
    public String splashTitle = "";
    public String splashDesc = "";

    public float splashTimeout = 3;

    @Override
    public String toString() {
        return "AdsConfig{" +
                "name='" + name + '\'' +
                ", appId='" + appId + '\'' +
                ", splashTitle='" + splashTitle + '\'' +
                ", splashDesc='" + splashDesc + '\'' +
                ", splashTimeout='" + splashTimeout + '\'' +
                '}';
    }
}
