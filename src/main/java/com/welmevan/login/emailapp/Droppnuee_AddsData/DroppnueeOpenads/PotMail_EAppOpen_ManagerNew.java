/*
 * Detects a return to the foreground by tracking started activities. When the last tracked
 * activity stops, the app is marked as backgrounded; the next start with none tracked counts as
 * coming back. Construction registers the callbacks and starts the first load, and the loaded ad
 * is kept in PotMail_ESplashOpenAds.appOpenAd, a slot shared with the splash code. The first start
 * after construction never shows an ad, because inBackground starts false.
 */
package com.welmevan.login.emailapp.Droppnuee_AddsData.DroppnueeOpenads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.HashSet;
import java.util.Set;

import ads.AdConfig;

/**
 * Shows an app-open ad each time the app comes back to the foreground, unless skipAppOpenAd was
 * set (an ad click or the exit sheet), which only skips that one return.
 */
public class PotMail_EAppOpen_ManagerNew implements Application.ActivityLifecycleCallbacks {
    public static PotMail_EAppOpen_ManagerNew instance;
    public static boolean skipAppOpenAd = false;

    private final Application application;
    /**
     * Holds the activities seen starting since registration. A stop of one never seen is ignored,
     * so activities started before this manager existed do not affect the count.
     */
    private final Set<Activity> startedActivities = new HashSet<>();
    private boolean inBackground = false;

    public PotMail_EAppOpen_ManagerNew(Application application) {
        instance = this;
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        loadAd();
    }

    private void loadAd() {
        AppOpenAd.load(application, AdConfig.appOpenAdId, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                PotMail_ESplashOpenAds.appOpenAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Log.e("google_ads--", "AppOpen_onAdFailedToLoad" + error);
            }
        });
    }

    private void onForeground(Activity activity) {
        if (skipAppOpenAd) {
            skipAppOpenAd = false;
        } else if (PotMail_ESplashOpenAds.appOpenAd != null) {
            PotMail_ESplashOpenAds.appOpenAd.show(activity);
            PotMail_ESplashOpenAds.appOpenAd = null;
            loadAd();
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Checked before the add, so only the first activity to start after a background period
        // triggers onForeground.
        if (startedActivities.isEmpty() && inBackground) {
            inBackground = false;
            onForeground(activity);
        }
        startedActivities.add(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedActivities.remove(activity) && startedActivities.isEmpty()) {
            inBackground = true;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
