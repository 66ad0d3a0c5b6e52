// Stand-in for the Google Mobile Ads SDK (not served here): a native ad with fixed test assets.
package com.google.android.gms.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public class NativeAd {
    private final Image icon;
    private final String headline;
    private final String body;
    private final String callToAction;

    /**
     * Assets are fixed here, whereas the SDK fills them from the loaded ad.
     */
    public NativeAd(String adUnitId) {
        icon = new Image(new ColorDrawable(Color.rgb(0x42, 0x85, 0xF4)));
        headline = "Test ad";
        body = "Stand-in ad for ad unit " + adUnitId;
        callToAction = "Open";
    }

    public Image getIcon() {
        return icon;
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    /** The stand-in's assets hold nothing to release. */
    public void destroy() {
    }

    public static class Image {
        private final Drawable drawable;

        private Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
