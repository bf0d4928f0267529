package com.huawei.hms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for Huawei Ads Kit's media view: it shows the image of the ad's media content.
 */
public class MediaView extends ImageView {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaContent(MediaContent mediaContent) {
        setImageDrawable(mediaContent != null ? mediaContent.getImage() : null);
    }
}
