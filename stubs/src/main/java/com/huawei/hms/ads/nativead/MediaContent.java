package com.huawei.hms.ads.nativead;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for Huawei Ads Kit's media content of a native ad: here, the image that MediaView shows.
 */
public interface MediaContent {
    Drawable getImage();
}
