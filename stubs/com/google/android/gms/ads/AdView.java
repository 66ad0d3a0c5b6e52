// Stand-in for the Google Mobile Ads SDK (not served here): a banner that shows the text "Ad".
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** The result comes later on the main looper, so a listener set after this call gets it. */
    public void loadAd(AdRequest request) {
        // No check that the size and unit id were set first: the SDK throws IllegalStateException
        // then, while here a missing id only fails the load and a missing size gives 50 dp.
        StandInAds.deliverLoad(adUnitId, this::showBanner, error -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(error);
            }
        });
    }

    /** Releases the banner: its "Ad" box goes, and a load still pending is dropped. */
    public void destroy() {
        destroyed = true;
        adListener = null;
        removeAllViews();
    }

    private void showBanner() {
        if (destroyed) {
            return;
        }
        TextView label = new TextView(getContext());
        label.setText("Ad");
        label.setTextSize(16);
        label.setTextColor(Color.DKGRAY);
        label.setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
        label.setGravity(Gravity.CENTER);
        label.setOnClickListener(v -> {
            if (adListener != null) {
                adListener.onAdClicked();
            }
        });

        int heightDp = adSize != null ? adSize.getHeight() : 50;
        int heightPx = Math.round(heightDp * getResources().getDisplayMetrics().density);
        removeAllViews();
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, heightPx));

        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }
}
