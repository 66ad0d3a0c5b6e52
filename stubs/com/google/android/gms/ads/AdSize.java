// Stand-in for the Google Mobile Ads SDK (not served here): a banner size in dp.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    private final int height;

    private AdSize(int height) {
        this.height = height;
    }

    /** The height is an eighth of the width, kept between 50 and 90 dp. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        // A fixed formula here; the SDK computes the adaptive height itself.
        int height = Math.max(50, Math.min(90, widthDp / 8));
        return new AdSize(height);
    }

    public int getHeight() {
        return height;
    }
}
