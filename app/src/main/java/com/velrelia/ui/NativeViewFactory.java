/*
 * Builds Huawei native ad views from layout templates, one static method per template style, each
 * returning a NativeView filled from a NativeAd. Every method inflates its layout, registers the
 * template's child views (title, media, source, call-to-action) on the NativeView, copies the ad's
 * text and media into them, and then binds the ad with setNativeAd. Optional text is written only
 * when the ad has it, and its view is hidden otherwise. The parent ViewGroup supplies only the
 * Context, and the caller attaches the returned view.
 */
package com.velrelia.ui;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.hms.ads.AppDownloadButton;
import com.huawei.hms.ads.AppDownloadButtonStyle;
import com.huawei.hms.ads.VideoOperator;
import com.huawei.hms.ads.nativead.MediaView;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeView;
import com.velrelia.huaweisdk.R;

public class NativeViewFactory {
    private static final String TAG = "NativeViewFactory";

    /**
     * Style for the app download button: white text on the rounded-corner drawable in the normal
     * state, and black text while processing. Other states keep the base style's values.
     */
    private static class MyAppDownloadStyle extends AppDownloadButtonStyle {
        public MyAppDownloadStyle(Context context) {
            super(context);
            normalStyle.setTextColor(context.getResources().getColor(R.color.white));
            normalStyle.setBackground(context.getResources().getDrawable(R.drawable.native_button_rounded_corners_shape));
            processingStyle.setTextColor(context.getResources().getColor(R.color.black));
        }
    }

    /**
     * Medium template with title, media, source and call-to-action. Video ads also get a lifecycle
     * listener, which only logs start, play and end.
     */
    public static View createMediumAdView(NativeAd nativeAd, ViewGroup parent) {
        // Inflating with a null root means parent is used only for its Context and the view is not
        // attached. The layout root's layout params are not applied until the caller adds the view
        // somewhere.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_common_medium_template, null);
        final NativeView adView = view.findViewById(R.id.native_medium_view);
        adView.setTitleView(view.findViewById(R.id.ad_title));
        MediaView mediaView = view.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);
        adView.setAdSourceView(view.findViewById(R.id.ad_source));
        adView.setCallToActionView(view.findViewById(R.id.ad_call_to_action));


        ((TextView) adView.getTitleView()).setText(nativeAd.getTitle());
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        if (nativeAd.getAdSource() != null) {
            ((TextView) adView.getAdSourceView()).setText(nativeAd.getAdSource());
        }
        // INVISIBLE rather than GONE keeps the source view's space when the ad has no source, so
        // the rest of the template does not shift.
        adView.getAdSourceView().setVisibility(nativeAd.getAdSource() != null ? View.VISIBLE : View.INVISIBLE);

        if (nativeAd.getCallToAction() != null) {
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        adView.getCallToActionView().setVisibility(nativeAd.getCallToAction() != null ? View.VISIBLE : View.INVISIBLE);


        //获取 NativeAd 中的 VideoOperator 对象，进行视频生命周期的管理。
        VideoOperator videoOperator = nativeAd.getVideoOperator();
        // The operator is used without a null check, and the listener is attached only when the ad
        // carries a video.
        if (videoOperator.hasVideo()) {
            videoOperator.setVideoLifecycleListener(new VideoOperator.VideoLifecycleListener() {
                @Override
                public void onVideoStart() {
                    Log.i(TAG, "NativeAd video play start.");
                }

                @Override
                public void onVideoPlay() {
                    Log.i(TAG, "NativeAd video playing.");
                }

                @Override
                public void onVideoEnd() {
                    Log.i(TAG, "NativeAd video play end.");
                }
            });
        }
        // The ad is bound last, after every child view has been registered and filled.
        adView.setNativeAd(nativeAd);
        return adView;
    }


    /**
     * Small image template. It follows the same flow as the medium template but has no video
     * listener.
     */
    public static View createSmallImageAdView(NativeAd nativeAd, ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_small_image_template, null);
        final NativeView adView = view.findViewById(R.id.native_small_view);
        adView.setTitleView(view.findViewById(R.id.ad_title));
        MediaView mediaView = view.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);
        adView.setAdSourceView(view.findViewById(R.id.ad_source));
        adView.setCallToActionView(view.findViewById(R.id.ad_call_to_action));


        ((TextView) adView.getTitleView()).setText(nativeAd.getTitle());
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        if (nativeAd.getAdSource() != null) {
            ((TextView) adView.getAdSourceView()).setText(nativeAd.getAdSource());
        }
        adView.getAdSourceView().setVisibility(nativeAd.getAdSource() != null ? View.VISIBLE : View.INVISIBLE);

        if (nativeAd.getCallToAction() != null) {
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        adView.getCallToActionView().setVisibility(nativeAd.getCallToAction() != null ? View.VISIBLE : View.INVISIBLE);

        adView.setNativeAd(nativeAd);
        return adView;
    }

    /**
     * Three-image template. No MediaView is registered; instead the three ImageViews are filled
     * directly from the ad's image list.
     */
    public static View createThreeImagesAdView(NativeAd nativeAd, ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_three_images_template, null);
        final NativeView adView = view.findViewById(R.id.native_three_images);
        adView.setTitleView(view.findViewById(R.id.ad_title));
        adView.setAdSourceView(view.findViewById(R.id.ad_source));
        adView.setCallToActionView(view.findViewById(R.id.ad_call_to_action));
        final ImageView imageView1 = view.findViewById(R.id.image_view_1);
        final ImageView imageView2 = view.findViewById(R.id.image_view_2);
        final ImageView imageView3 = view.findViewById(R.id.image_view_3);


        ((TextView) adView.getTitleView()).setText(nativeAd.getTitle());

        if (nativeAd.getAdSource() != null) {
            ((TextView) adView.getAdSourceView()).setText(nativeAd.getAdSource());
        }
        adView.getAdSourceView().setVisibility(nativeAd.getAdSource() != null ? View.VISIBLE : View.INVISIBLE);

        if (nativeAd.getCallToAction() != null) {
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        adView.getCallToActionView().setVisibility(nativeAd.getCallToAction() != null ? View.VISIBLE : View.INVISIBLE);

        if (nativeAd.getImages() != null) {
            // Images are set only when the ad has at least three. With fewer, for example two,
            // none of the three views is touched and each keeps what the layout defines. Images
            // after the third are ignored.
            if (nativeAd.getImages().size() >= 3) {
                imageView1.setImageDrawable(nativeAd.getImages().get(0).getDrawable());
                imageView2.setImageDrawable(nativeAd.getImages().get(1).getDrawable());
                imageView3.setImageDrawable(nativeAd.getImages().get(2).getDrawable());
            }
        }

        adView.setNativeAd(nativeAd);
        return adView;
    }

    /**
     * Template with an AppDownloadButton that replaces the plain call-to-action button when the ad
     * accepts it. The call-to-action text is set here, but its visibility depends on the register
     * result below.
     */
    public static View createAppDownloadButtonAdView(NativeAd nativeAd, ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ad_with_app_download_btn_template, null);
        final NativeView adView = view.findViewById(R.id.native_app_download_button_view);
        adView.setTitleView(view.findViewById(R.id.ad_title));
        MediaView mediaView = view.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);
        adView.setAdSourceView(view.findViewById(R.id.ad_source));
        adView.setCallToActionView(view.findViewById(R.id.ad_call_to_action));


        ((TextView) adView.getTitleView()).setText(nativeAd.getTitle());
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        if (nativeAd.getAdSource() != null) {
            ((TextView) adView.getAdSourceView()).setText(nativeAd.getAdSource());
        }
        adView.getAdSourceView().setVisibility(nativeAd.getAdSource() != null ? View.VISIBLE : View.INVISIBLE);

        if (nativeAd.getCallToAction() != null) {
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        // The ad is bound here, before the download button is registered with the NativeView.
        adView.setNativeAd(nativeAd);

        AppDownloadButton appDownloadButton = adView.findViewById(R.id.app_download_btn);

        appDownloadButton.setAppDownloadButtonStyle(new MyAppDownloadStyle(parent.getContext()));

        // register reports whether the button could be attached to this ad. The two branches make
        // exactly one of the download button or the call-to-action button visible. They use GONE,
        // so the hidden one takes no space.
        boolean isRegister = adView.register(appDownloadButton);
        if (isRegister) {
            appDownloadButton.setVisibility(View.VISIBLE);
            appDownloadButton.refreshAppStatus();
            adView.getCallToActionView().setVisibility(View.GONE);
        } else {
            appDownloadButton.setVisibility(View.GONE);
            adView.getCallToActionView().setVisibility(View.VISIBLE);
        }

        return adView;
    }


    /**
     * Image-only template: only media and call-to-action are registered, so no title or source is
     * shown or bound.
     */
    public static View createImageOnlyAdView(NativeAd nativeAd, ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_image_only_template, null);
        final NativeView adView = view.findViewById(R.id.native_image_only_view);
        adView.setMediaView(view.findViewById(R.id.ad_media));
        adView.setCallToActionView(view.findViewById(R.id.ad_call_to_action));

        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        if (nativeAd.getCallToAction() != null) {
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        adView.getCallToActionView().setVisibility(
                nativeAd.getCallToAction() != null ? View.VISIBLE : View.INVISIBLE);

        adView.setNativeAd(nativeAd);
        return adView;
    }

}
