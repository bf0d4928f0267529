/*
 * Unit test, run under Robolectric, of each NativeViewFactory template. It builds a NativeAd with
 * known text and a known drawable, passes it with a FrameLayout parent to one factory method, and
 * checks the returned view's id, the texts, the visibilities and the drawables. Drawables are
 * compared with assertSame, which checks that the factory puts the exact object into the view.
 */
package com.velrelia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.hms.ads.Image;
import com.huawei.hms.ads.VideoOperator;
import com.huawei.hms.ads.nativead.MediaContent;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeView;
import com.velrelia.huaweisdk.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NativeViewFactoryTest {
    /**
     * Parent for the inflated templates, built on the Robolectric application context.
     */
    private final FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
    /**
     * A plain ColorDrawable serves as the ad picture because only its identity is checked, not its
     * pixels.
     */
    private final Drawable picture = new ColorDrawable(0xFF43A047);

    /**
     * Builds a fresh ad on every call, so one test's setters, such as setAdSource(null), never
     * reach another test.
     */
    private NativeAd ad() {
        return new NativeAd().setTitle("Title").setAdSource("Source").setCallToAction("Open")
                .setMediaContent(new MediaContent() {
                    @Override
                    public Drawable getImage() {
                        return picture;
                    }
                });
    }

    /**
     * Casts to TextView. A missing id or a view of another type fails the test with an exception
     * rather than an assertion message.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Reads the visibility of the child with the given id, for the hide and show checks.
     */
    private static int visibility(View view, int id) {
        return view.findViewById(id).getVisibility();
    }

    @Test
    public void mediumTemplateShowsTheAd() {
        // The medium template is given a VideoOperator, and the media view is still expected to
        // show the media content's image.
        View view = NativeViewFactory.createMediumAdView(ad().setVideoOperator(new VideoOperator(true)), parent);

        assertEquals(R.id.native_medium_view, view.getId());
        assertEquals("Title", text(view, R.id.ad_title));
        assertEquals("Source", text(view, R.id.ad_source));
        assertEquals("Open", text(view, R.id.ad_call_to_action));
        assertSame(picture, ((ImageView) view.findViewById(R.id.ad_media)).getDrawable());
    }

    @Test
    public void smallTemplateHidesAMissingSourceAndCallToAction() {
        // With no source and no call to action, the small template is expected to make both views
        // INVISIBLE, not GONE, so they keep their space in the layout.
        View view = NativeViewFactory.createSmallImageAdView(ad().setAdSource(null).setCallToAction(null), parent);

        assertEquals(R.id.native_small_view, view.getId());
        assertEquals("Title", text(view, R.id.ad_title));
        assertEquals(View.INVISIBLE, visibility(view, R.id.ad_source));
        assertEquals(View.INVISIBLE, visibility(view, R.id.ad_call_to_action));
    }

    @Test
    public void threeImagesTemplateFillsTheImageViews() {
        Drawable second = new ColorDrawable(0xFFE53935);
        Drawable third = new ColorDrawable(0xFF1E88E5);
        // Three images are passed in order, and each must land in the image view of the same
        // position.
        View view = NativeViewFactory.createThreeImagesAdView(
                ad().setImages(Arrays.asList(new Image(picture), new Image(second), new Image(third))), parent);

        assertEquals(R.id.native_three_images, view.getId());
        assertSame(picture, ((ImageView) view.findViewById(R.id.image_view_1)).getDrawable());
        assertSame(second, ((ImageView) view.findViewById(R.id.image_view_2)).getDrawable());
        assertSame(third, ((ImageView) view.findViewById(R.id.image_view_3)).getDrawable());
    }

    @Test
    public void appDownloadTemplateShowsTheButtonOnlyForAnAppAd() {
        // For an app ad, the download button shows and the call-to-action view is GONE. For any
        // other ad it is the reverse, and the call-to-action keeps its text.
        View app = NativeViewFactory.createAppDownloadButtonAdView(ad().setAppDownload(true), parent);
        assertEquals(R.id.native_app_download_button_view, app.getId());
        assertEquals(View.VISIBLE, visibility(app, R.id.app_download_btn));
        assertEquals(View.GONE, visibility(app, R.id.ad_call_to_action));

        View other = NativeViewFactory.createAppDownloadButtonAdView(ad(), parent);
        assertEquals(View.GONE, visibility(other, R.id.app_download_btn));
        assertEquals(View.VISIBLE, visibility(other, R.id.ad_call_to_action));
        assertEquals("Open", text(other, R.id.ad_call_to_action));
    }

    @Test
    public void imageOnlyTemplateShowsTheMediaAndCallToAction() {
        // The image-only template is checked through NativeView.getMediaView, because its media
        // view is read from the NativeView itself.
        NativeView view = (NativeView) NativeViewFactory.createImageOnlyAdView(ad(), parent);

        assertEquals(R.id.native_image_only_view, view.getId());
        assertSame(picture, view.getMediaView().getDrawable());
        assertEquals("Open", text(view, R.id.ad_call_to_action));
    }
}
