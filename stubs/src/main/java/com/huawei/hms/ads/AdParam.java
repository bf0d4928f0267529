package com.huawei.hms.ads;

/**
 * Stand-in for Huawei Ads Kit's ad request, which this stand-in does not use beyond carrying it.
 */
public class AdParam {
    private AdParam() {
    }

    public static class Builder {
        public AdParam build() {
            return new AdParam();
        }
    }
}
