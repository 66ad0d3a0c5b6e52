// Stand-in for the Google Mobile Ads SDK (not served here): ad events, no-ops unless overridden.
package com.google.android.gms.ads;

/**
 * Unlike the SDK's AdListener, there is no onAdOpened, onAdClosed or onAdImpression here.
 */
public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded() {
    }

    public void onAdClicked() {
    }
}
