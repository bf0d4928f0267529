package com.huawei.hms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AppDownloadButton;

/**
 * Stand-in for Huawei Ads Kit's native ad view: the frame of a native ad template that knows its
 * asset views and the ad bound to it.
 */
public class NativeView extends FrameLayout {
    private View titleView;
    private View adSourceView;
    private View callToActionView;
    private MediaView mediaView;
    private NativeAd nativeAd;

    public NativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getTitleView() {
        return titleView;
    }

    public void setTitleView(View titleView) {
        this.titleView = titleView;
    }

    public View getAdSourceView() {
        return adSourceView;
    }

    public void setAdSourceView(View adSourceView) {
        this.adSourceView = adSourceView;
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    public void setCallToActionView(View callToActionView) {
        this.callToActionView = callToActionView;
    }

    public MediaView getMediaView() {
        return mediaView;
    }

    public void setMediaView(MediaView mediaView) {
        this.mediaView = mediaView;
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    /** Succeeds only when the bound ad offers an app to download. */
    public boolean register(AppDownloadButton appDownloadButton) {
        return nativeAd != null && nativeAd.isAppDownload();
    }
}
