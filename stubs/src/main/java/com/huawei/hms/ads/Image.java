package com.huawei.hms.ads;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for Huawei Ads Kit's ad image: the picture that a native ad carries.
 */
public class Image {
    private final Drawable drawable;

    public Image(Drawable drawable) {
        this.drawable = drawable;
    }

    public Drawable getDrawable() {
        return drawable;
    }
}
