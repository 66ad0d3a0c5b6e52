/*
 * Keeps at most one interstitial in a private static slot. init fills the slot, showAd consumes it
 * and starts the next load, and showWelcomeAd skips the slot with a one-off load. Every request
 * carries the content-rating value from AdConfig, read when the request is built.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Interstitial pacing: showAd shows the preloaded interstitial on every interstitialGap-th call, at
 * most maxInterstitialShows times a run. The remote settings overwrite these values.
 */
public class AdSettings {
    public static int maxInterstitialShows = 5;
    public static int interstitialGap = 2;
    public static int interstitialCountdown = 3;
    public static boolean firstTime = false;

    private static InterstitialAd interstitialAd;
    /**
     * callsSinceShow resets only when an ad is shown, and shows only ever grows; both last for the
     * life of the process.
     */
    private static int callsSinceShow = 0;
    private static int shows = 0;

    public static void init(Context context) {
        AdConfig.initialized = true;
        preload(context.getApplicationContext());
    }

    private static void preload(Context context) {
        // Only success is handled, so a failed load leaves the slot null and showAd returns early.
        load(context, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
            }
        });
    }

    private static void load(Context context, InterstitialAdLoadCallback callback) {
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", AdConfig.maxAdContentRating);
        AdRequest request = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        InterstitialAd.load(context, AdConfig.interstitialAdId, request, callback);
    }

    /** Counts a call from the screen named by from and shows the interstitial when its turn has come. */
    public static void showAd(Activity activity, String from) {
        callsSinceShow++;
        // With gap 2 and maximum 2, calls 1 to 6 leave callsSinceShow at 1, 2, 1, 2, 1, 2 and show
        // on calls 2 and 4 only; call 6 finds shows already at 2. The counter rises even while the
        // slot is empty, so the first call after a late load shows at once.
        if (callsSinceShow < interstitialGap || shows >= maxInterstitialShows || interstitialAd == null) {
            return;
        }
        Log.e("google_ads--", "Interstitial_show_" + from);
        callsSinceShow = 0;
        shows++;
        interstitialAd.show(activity);
        // The slot is cleared before the reload, so a call made before the new ad arrives finds
        // null and returns. Loading with the application context keeps the request from holding
        // the activity.
        interstitialAd = null;
        preload(activity.getApplicationContext());
    }

    /** Loads one interstitial and shows it as soon as it has loaded. */
    public static void showWelcomeAd(Activity activity) {
        load(activity, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                ad.show(activity);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Log.e("google_ads--", "Welcome_onAdFailedToLoad" + error);
            }
        });
    }
}
