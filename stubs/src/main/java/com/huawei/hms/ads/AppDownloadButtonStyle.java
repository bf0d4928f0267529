package com.huawei.hms.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

/**
 * Stand-in for Huawei Ads Kit's style of the app download button: a text colour and a background
 * for each state. By default the normal state is white on blue and the processing state black on
 * light grey.
 */
public class AppDownloadButtonStyle {
    protected Style normalStyle = new Style(Color.WHITE, new ColorDrawable(0xFF1E88E5));
    protected Style processingStyle = new Style(Color.BLACK, new ColorDrawable(0xFFE0E0E0));

    public AppDownloadButtonStyle(Context context) {
    }

    public static class Style {
        private int textColor;
        private Drawable background;

        Style(int textColor, Drawable background) {
            this.textColor = textColor;
            this.background = background;
        }

        public void setTextColor(int textColor) {
            this.textColor = textColor;
        }

        public void setBackground(Drawable background) {
            this.background = background;
        }

        void applyTo(TextView view) {
            view.setTextColor(textColor);
            view.setBackground(background);
        }
    }
}
