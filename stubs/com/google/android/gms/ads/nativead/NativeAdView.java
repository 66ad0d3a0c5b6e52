// Stand-in for the Google Mobile Ads SDK (not served here): the frame that registers the views
// showing a native ad's assets.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    private View iconView;
    private View headlineView;
    private View bodyView;
    private View callToActionView;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getIconView() {
        return iconView;
    }

    public void setIconView(View iconView) {
        this.iconView = iconView;
    }

    public View getHeadlineView() {
        return headlineView;
    }

    public void setHeadlineView(View headlineView) {
        this.headlineView = headlineView;
    }

    public View getBodyView() {
        return bodyView;
    }

    public void setBodyView(View bodyView) {
        this.bodyView = bodyView;
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    /**
     * Only stored here; in the SDK, clicks on registered asset views open the ad once setNativeAd
     * is called.
     */
    public void setCallToActionView(View callToActionView) {
        this.callToActionView = callToActionView;
    }

    /** The media view is laid out by its layout; the stand-in has no media to put in it. */
    public void setMediaView(MediaView mediaView) {
    }

    /** The asset views are filled by the app; the stand-in tracks no impressions. */
    public void setNativeAd(NativeAd nativeAd) {
    }
}
