package com.zendalor;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AdsConfig_NativeAdTest {

    @Test
    public void formatStringEscapesTheFields() {
        AdsConfig_NativeAd ad = new AdsConfig_NativeAd();
        ad.id = "a\"1";
        ad.title = "back\\slash";
        ad.desc = "line\nbreak\u2028";
        ad.clickBtnTxt = "Go";
        ad.imgs = new String[] {"x.png", "y\".png"};

        assertEquals("{\"error\":\"e\",\"id\":\"a\\\"1\",\"title\":\"back\\\\slash\","
                + "\"desc\":\"line\\u000abreak\\u2028\",\"logo\":\"null\",\"clickBtnTxt\":\"Go\","
                + "\"icons\":[],\"imgs\":[\"x.png\",\"y\\\".png\"]}", ad.formatString("e"));
        assertEquals(ad.formatString(""), ad.toString());
    }
}
