package com.huawei.hms.ads;

/**
 * Stand-in for Huawei Ads Kit's video operator of a native ad. This stand-in plays no video; it
 * tells whether the ad has one and keeps the listener for its lifecycle.
 */
public class VideoOperator {
    private final boolean hasVideo;
    private VideoLifecycleListener videoLifecycleListener;

    public VideoOperator(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public boolean hasVideo() {
        return hasVideo;
    }

    public void setVideoLifecycleListener(VideoLifecycleListener listener) {
        videoLifecycleListener = listener;
    }

    public abstract static class VideoLifecycleListener {
        public void onVideoStart() {
        }

        public void onVideoPlay() {
        }

        public void onVideoEnd() {
        }
    }
}
