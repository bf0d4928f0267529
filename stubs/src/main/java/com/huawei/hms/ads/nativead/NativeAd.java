/*
 * Stores one native ad's assets in plain fields, and each setter returns the same ad so calls
 * chain; the video operator starts as one that reports no video.
 */
package com.huawei.hms.ads.nativead;

import com.huawei.hms.ads.Image;
import com.huawei.hms.ads.VideoOperator;

import java.util.List;

/**
 * Stand-in for Huawei Ads Kit's native ad; the ad service is not rebuilt, so a caller fills the ad
 * itself through the setters.
 */
public class NativeAd {
    private String title;
    private String adSource;
    private String callToAction;
    private MediaContent mediaContent;
    private List<Image> images;
    private VideoOperator videoOperator = new VideoOperator(false);
    private boolean appDownload;

    public String getTitle() {
        return title;
    }

    public NativeAd setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getAdSource() {
        return adSource;
    }

    public NativeAd setAdSource(String adSource) {
        this.adSource = adSource;
        return this;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public NativeAd setCallToAction(String callToAction) {
        this.callToAction = callToAction;
        return this;
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    public NativeAd setMediaContent(MediaContent mediaContent) {
        this.mediaContent = mediaContent;
        return this;
    }

    public List<Image> getImages() {
        return images;
    }

    public NativeAd setImages(List<Image> images) {
        this.images = images;
        return this;
    }

    public VideoOperator getVideoOperator() {
        return videoOperator;
    }

    public NativeAd setVideoOperator(VideoOperator videoOperator) {
        this.videoOperator = videoOperator;
        return this;
    }

    /** Whether the ad offers an app to download. */
    public boolean isAppDownload() {
        return appDownload;
    }

    public NativeAd setAppDownload(boolean appDownload) {
        this.appDownload = appDownload;
        return this;
    }
}
