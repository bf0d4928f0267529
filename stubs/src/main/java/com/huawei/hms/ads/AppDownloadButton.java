package com.huawei.hms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Stand-in for Huawei Ads Kit's app download button. No app is downloaded here, so the button
 * always shows the not-yet-installed state in its normal style.
 */
public class AppDownloadButton extends Button {
    private AppDownloadButtonStyle style;

    public AppDownloadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAppDownloadButtonStyle(AppDownloadButtonStyle style) {
        this.style = style;
    }

    public void refreshAppStatus() {
        setText("Install");
        if (style != null) {
            style.normalStyle.applyTo(this);
        }
    }
}
