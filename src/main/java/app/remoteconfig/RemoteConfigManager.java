/*
 * Fetches Firebase Remote Config for an activity and copies each listed non-empty value into
 * static fields of AdConfig and AdSettings. When the update flag says so, it can also show a
 * non-cancelable update dialog. fetchRemoteConfig starts a one-second tick counter on a shared
 * Handler, then requests a fresh fetch and activation. The completion listener stops the counter
 * and puts the tick count into analytics event names. The activity passed to fetchRemoteConfig is
 * kept in a static field that showUpdateDialog and openStoreLink read, so neither may be called
 * before fetchRemoteConfig has run. All state here is static and shared by every caller.
 */
package app.remoteconfig;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.welmevan.login.emailapp.DroppnueeSplashData.PotMail_EMyApplication;
import com.welmevan.login.emailapp.Droppnuee_AddsData.DroppnueeOpenads.PotMail_ESplashOpenAds;
import com.welmevan.login.emailapp.Droppnuee_AddsData.PotMail_ESplashScreenActivity;
import com.welmevan.login.emailapp.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.Locale;

import ads.AdConfig;
import ads.AdSettings;

/**
 * Declared abstract with only static members, so it holds shared state and is used without an
 * instance.
 */
public abstract class RemoteConfigManager {

    /**
     * Reused while it belongs to the current activity, and built again for a new one.
     */
    public static Dialog updateDialog;
    /**
     * Last activity passed to fetchRemoteConfig. It scopes the completion listener, owns the
     * update dialog and launches the store intent.
     */
    public static Activity activity;
    public static FirebaseRemoteConfig remoteConfig;
    /**
     * Counts timer ticks since the last startTimeoutTimer. The first tick runs at once, so a fetch
     * that completes about 3.5 s after the start reads 4 and logs events such as
     * remort_data_successtime4.
     */
    public static int elapsedSeconds = 0;
    /**
     * Cleared by cancelTimeout to freeze elapsedSeconds. fetchRemoteConfig sets it true again
     * before starting a new run.
     */
    public static boolean timerRunning = true; // Timer state
    /**
     * Created once at class initialization and bound to that thread's looper, so every tick, post
     * and removal goes through the same message queue.
     */
    public static final Handler handler = new Handler();
    /**
     * The runnable currently ticking. Each startTimeoutTimer replaces it, and it is the key passed
     * to removeCallbacks.
     */
    public static Runnable timeoutTask;
    public static boolean fetchPending = false;
    // Start fetching Remote Config data
    public static void fetchRemoteConfig(Activity app) {

        Log.e("firebase----", "remort_data_loadstart");

        PotMail_EMyApplication.firebaseAnalytics.logEvent("Spark_StartContinueScreen_onDestroy", new Bundle());

        PotMail_EMyApplication.firebaseAnalytics.logEvent("remort_data_loadstart", new Bundle());

        // Reset here because an earlier fetch's cancelTimeout left it false, which would keep the
        // new count stuck at 0.
        timerRunning = true;
        startTimeoutTimer();
        // Stored before the listener is attached, since the listener, the dialog and the store
        // link all read this static field.
        activity = app;
        remoteConfig = FirebaseRemoteConfig.getInstance();

        // A zero minimum interval makes each call go to the backend instead of reusing values
        // cached within the default throttle window.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0L)
                .build();
        remoteConfig.setConfigSettingsAsync(configSettings);


        // Passing the activity makes the listener activity-scoped, so it is removed when that
        // activity stops. The result is then dropped, and the tick chain runs on until its 120
        // cap.
        remoteConfig.fetchAndActivate().addOnCompleteListener(activity, new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Task<Boolean> task) {
                if (task.isSuccessful()) {
                    // True when newly fetched values were activated, false when the active values
                    // were already current. It only selects which analytics event is logged.
                    boolean updated = task.getResult();

                    Log.e("firebase----", "remort_data_success");
                    PotMail_EMyApplication.firebaseAnalytics.logEvent("remort_data_success", new Bundle());

                    Log.e("firebase----", "remort_data_successtime" + elapsedSeconds);
                    PotMail_EMyApplication.firebaseAnalytics.logEvent("remort_data_successtime"+elapsedSeconds, new Bundle());

                    Log.e("firebase----", "Config params updated: " + updated);

                    if (updated) {
                        PotMail_EMyApplication.firebaseAnalytics.logEvent("remort_data_updated_true", new Bundle());
                    } else {
                        PotMail_EMyApplication.firebaseAnalytics.logEvent("remort_data_updated_false", new Bundle());
                    }

                    // Now read the fetched values
                    String newads_email_google_appopen_ads_id = remoteConfig.getString("newads_email_google_appopen_ads_id");
                    String newads_email_ads_google_splash_openads_id = remoteConfig.getString("newads_email_ads_google_splash_openads_id");
                    String newads_email_google_interstitial_ads_id = remoteConfig.getString("newads_email_google_interstitial_ads_id");
                    String newads_email_google_mainact_Banner_ads_id = remoteConfig.getString("newads_email_google_mainact_Banner_ads_id");
                    String newads_email_google_additemact_Banner_ads_id = remoteConfig.getString("newads_email_google_additemact_Banner_ads_id");
                    String newads_email_ginter_max_inter_ads_show = remoteConfig.getString("newads_email_ginter_max_inter_ads_show");
                    String newads_email_ginter_gapbetweentwointer_ads = remoteConfig.getString("newads_email_ginter_gapbetweentwointer_ads");
                    String newads_email_ginter_CountDownTimer_ads = remoteConfig.getString("newads_email_ginter_CountDownTimer_ads");
                    String firsttime = remoteConfig.getString("firsttime");
                    String newads_email_online_splash_appopen_ads = remoteConfig.getString("newads_email_online_splash_appopen_ads");
                    String newads_email_Splash_appopn_show_ads = remoteConfig.getString("newads_email_Splash_appopn_show_ads");
                    String newads_email_splash_CloseTimer_ads = remoteConfig.getString("newads_email_splash_CloseTimer_ads");
                    String updatenow = remoteConfig.getString("updatenow");
                    String playstore_link = remoteConfig.getString("playstore_link");
                    String max_ad_content_rating = remoteConfig.getString("max_ad_content_rating");
                    String newads_email_Exit_dialog_ad_show_ads = remoteConfig.getString("newads_email_Exit_dialog_ad_show_ads");
                    String newads_email_exitads_native_ad_id = remoteConfig.getString("newads_email_exitads_native_ad_id");
                    String newads_email_language_nativeads_bignative_show = remoteConfig.getString("newads_email_language_nativeads_bignative_show");
                    String newads_email_ads_language_native_adshow = remoteConfig.getString("newads_email_ads_language_native_adshow");
                    String newads_email_ads_language_native_banner_id = remoteConfig.getString("newads_email_ads_language_native_banner_id");
                    String newads_email_ads_language_native_bignative_id = remoteConfig.getString("newads_email_ads_language_native_bignative_id");
                    String newads_email_MainAct_Banner = remoteConfig.getString("newads_email_MainAct_Banner");
                    String newads_Go_Banner_AddItemAct = remoteConfig.getString("newads_Go_Banner_AddItemAct");

                    // Each key overwrites its field only when the fetched string is non-empty,
                    // because matches with an empty pattern is true only for an empty string.
                    // getString returns an empty string for a key with no value, so an unset key
                    // keeps the field's previous value.
                    if (!newads_email_google_appopen_ads_id.matches("")) {
                        AdConfig.appOpenAdId = newads_email_google_appopen_ads_id;
                    }

                    if (!newads_email_ads_google_splash_openads_id.matches("")) {
                        AdConfig.splashOpenAdId = newads_email_ads_google_splash_openads_id;
                    }

                    if (!newads_email_google_interstitial_ads_id.matches("")) {
                        AdConfig.interstitialAdId = newads_email_google_interstitial_ads_id;
                    }

                    if (!newads_email_google_mainact_Banner_ads_id.matches("")) {
                        AdConfig.mainBannerAdId = newads_email_google_mainact_Banner_ads_id;
                    }

                    if (!newads_email_google_additemact_Banner_ads_id.matches("")) {
                        AdConfig.addItemBannerAdId = newads_email_google_additemact_Banner_ads_id;
                    }

                    if (!newads_email_ginter_max_inter_ads_show.matches("")) {
                        // Integer.parseInt throws NumberFormatException on text such as "3.5" or "
                        // 3", so this key and the next two must hold plain whole numbers like "3".
                        AdSettings.maxInterstitialShows = Integer.parseInt(newads_email_ginter_max_inter_ads_show);
                    }

                    if (!newads_email_ginter_gapbetweentwointer_ads.matches("")) {
                        AdSettings.interstitialGap = Integer.parseInt(newads_email_ginter_gapbetweentwointer_ads);
                    }

                    if (!newads_email_ginter_CountDownTimer_ads.matches("")) {
                        AdSettings.interstitialCountdown = Integer.parseInt(newads_email_ginter_CountDownTimer_ads);
                    }

                    if (!firsttime.matches("")) {
                        // parseBoolean yields true only for "true" in any letter case; "yes" or
                        // "1" set firstTime to false.
                        AdSettings.firstTime = Boolean.parseBoolean(firsttime);
                    }

                    if (!newads_email_online_splash_appopen_ads.matches("")) {
                        AdConfig.onlineSplashAppOpen = newads_email_online_splash_appopen_ads;
                    }

                    if (!newads_email_Splash_appopn_show_ads.matches("")) {
                        AdConfig.splashAppOpenShow = newads_email_Splash_appopn_show_ads;
                    }

                    if (!newads_email_splash_CloseTimer_ads.matches("")) {
                        AdConfig.splashCloseTimer = newads_email_splash_CloseTimer_ads;
                    }

                    if (!updatenow.matches("")) {
                        AdConfig.updateNow = updatenow;
                    }

                    if (!playstore_link.matches("")) {
                        AdConfig.playStoreLink = playstore_link;
                    }

                    if (!max_ad_content_rating.matches("")) {
                        AdConfig.maxAdContentRating = max_ad_content_rating;
                    }

                    if (!newads_email_MainAct_Banner.matches("")) {
                        AdConfig.mainActBanner = newads_email_MainAct_Banner;
                    }

                    if (!newads_Go_Banner_AddItemAct.matches("")) {
                        AdConfig.addItemActBanner = newads_Go_Banner_AddItemAct;
                    }

                    if (!newads_email_Exit_dialog_ad_show_ads.matches("")) {
                        AdConfig.exitDialogAdShow = newads_email_Exit_dialog_ad_show_ads;
                    }

                    if (!newads_email_exitads_native_ad_id.matches("")) {
                        AdConfig.exitNativeAdId = newads_email_exitads_native_ad_id;
                    }

                    if (!newads_email_language_nativeads_bignative_show.matches("")) {
                        AdConfig.languageBigNativeShow = newads_email_language_nativeads_bignative_show;
                    }

                    if (!newads_email_ads_language_native_adshow.matches("")) {
                        AdConfig.languageNativeAdShow = newads_email_ads_language_native_adshow;
                    }

                    if (!newads_email_ads_language_native_banner_id.matches("")) {
                        AdConfig.languageNativeBannerId = newads_email_ads_language_native_banner_id;
                    }

                    if (!newads_email_ads_language_native_bignative_id.matches("")) {
                        AdConfig.languageNativeBigNativeId = newads_email_ads_language_native_bignative_id;
                    }

                    cancelTimeout();  // Cancel the timeout handler when data is fetched

                    // Records through AdConfig, with the activity as context, that a fetch has
                    // succeeded. This code only ever writes true to the flag.
                    if (!AdConfig.getInstance().getBoolean(activity, "firsttime_load")) {
                        AdConfig.getInstance().putBoolean(activity, "firsttime_load", true);
                    }


                    // Log the values of the keys
                    Log.e("firebase----", "newads_email_google_appopen_ads_id---" + AdConfig.appOpenAdId);
                    // These read the AdConfig and AdSettings fields rather than the fetched
                    // strings, so a key left empty logs the value kept from before.
                    Log.e("firebase----", "newads_email_ads_google_splash_openads_id---" + AdConfig.splashOpenAdId);
                    Log.e("firebase----", "newads_email_google_interstitial_ads_id---" + AdConfig.interstitialAdId);
                    Log.e("firebase----", "newads_email_google_mainact_Banner_ads_id---" + AdConfig.mainBannerAdId);
                    Log.e("firebase----", "newads_email_google_additemact_Banner_ads_id---" + AdConfig.addItemBannerAdId);
                    Log.e("firebase----", "newads_email_ginter_max_inter_ads_show---" + AdSettings.maxInterstitialShows);
                    Log.e("firebase----", "newads_email_ginter_gapbetweentwointer_ads---" + AdSettings.interstitialGap);
                    Log.e("firebase----", "newads_email_ginter_CountDownTimer_ads---" + AdSettings.interstitialCountdown);
                    Log.e("firebase----", "firsttime---" + AdSettings.firstTime);
                    Log.e("firebase----", "newads_email_online_splash_appopen_ads---" + AdConfig.onlineSplashAppOpen);
                    Log.e("firebase----", "newads_email_Splash_appopn_show_ads---" + AdConfig.splashAppOpenShow);
                    Log.e("firebase----", "newads_email_splash_CloseTimer_ads---" + AdConfig.splashCloseTimer);
                    Log.e("firebase----", "updatenow---" + AdConfig.updateNow);
                    Log.e("firebase----", "playstore_link---" + AdConfig.playStoreLink);
                    Log.e("firebase----", "max_ad_content_rating---" + AdConfig.maxAdContentRating);
                    Log.e("firebase----", "newads_email_MainAct_Banner---" + AdConfig.mainActBanner);
                    Log.e("firebase----", "newads_Go_Banner_AddItemAct---" + AdConfig.addItemActBanner);
                    Log.e("firebase----", "newads_email_Exit_dialog_ad_show_ads---" + AdConfig.exitDialogAdShow);
                    Log.e("firebase----", "newads_email_exitads_native_ad_id---" + AdConfig.exitNativeAdId);
                    Log.e("firebase----", "newads_email_ads_language_native_adshow---" + AdConfig.languageNativeAdShow);
                    Log.e("firebase----", "newads_email_language_nativeads_bignative_show---" + AdConfig.languageBigNativeShow);
                    Log.e("firebase----", "newads_email_ads_language_native_banner_id---" + AdConfig.languageNativeBannerId);
                    Log.e("firebase----", "newads_email_ads_language_native_bignative_id---" + AdConfig.languageNativeBigNativeId);

                    // Check if updatenow is "yes" and if app is not finishing

                    if (updatenow.equals("yes")) {
                        // Set whenever the fetched string is exactly "yes" (case-sensitive), even
                        // when the dialog below is skipped. The test uses the local string, not
                        // AdConfig.updateNow, so an empty remote value never matches even if an
                        // earlier fetch stored "yes".
                        PotMail_ESplashOpenAds.updateRequired = true;
                        if (!activity.isFinishing() && !AdConfig.updateDialogSuppressed && !PotMail_ESplashScreenActivity.launchedMain) {
                            showUpdateDialog();
                        }
                    }

                } else {
                    // Stops the tick chain on failure too. No retry is made, so every field keeps
                    // the value it held before this fetch.
                    cancelTimeout();  // Cancel the timeout handler if fetch fails
                    Log.e("firebase----", "remort_data_failed");
                    PotMail_EMyApplication.firebaseAnalytics.logEvent("remort_data_failed", new Bundle());
                    Log.e("firebase----", "remort_data_failedtime" + elapsedSeconds);
                    PotMail_EMyApplication.firebaseAnalytics.logEvent("remort_data_failedtime"+elapsedSeconds, new Bundle());
                }
            }
        });

    }
    // Open Play Store link
    public static void openStoreLink() {
        // Tries an ACTION_VIEW intent on AdConfig.playStoreLink first. If startActivity throws,
        // for example ActivityNotFoundException when no app handles the URI, it retries with a
        // selector limited to browser apps carrying the same URI.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(AdConfig.playStoreLink));
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            String link = AdConfig.playStoreLink;
            Intent intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER);
            intent.setData(Uri.parse(link));
            activity.startActivity(intent);
        }
    }

    // Dismiss dialog and open store link
    private static void dismissDialogAndOpenLink(View view) {
        // Since the dialog is non-cancelable, this is the only place it is dismissed. Dismissing
        // before the intent starts means a return to the app finds it closed.
        updateDialog.dismiss();
        openStoreLink();
    }

    // Show update dialog
    public static void showUpdateDialog() {
        // getOwnerActivity is compared by identity, so after a new fetch from another activity a
        // fresh Dialog is built for it.
        if (updateDialog == null || updateDialog.getOwnerActivity() != activity) {
            updateDialog = new Dialog(activity);
            updateDialog.setOwnerActivity(activity);
        }
        // Content and window settings are applied on every call, even to a reused dialog. The
        // window takes the full width, and the transparent background leaves only the layout's own
        // drawing visible.
        updateDialog.setContentView(R.layout.dialog_update);
        updateDialog.getWindow().setGravity(Gravity.CENTER);
        updateDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        updateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and touches outside cannot close it; only the update button's handler
        // dismisses it.
        updateDialog.setCancelable(false);
        // A reused dialog may still be on screen from an earlier call, so show runs only when it
        // is hidden.
        if (!updateDialog.isShowing()) {
            updateDialog.show();
        }

        // Bound after setContentView because findViewById searches the content just set. That
        // content is newly inflated on each call, so the listener goes on the fresh button.
        updateDialog.findViewById(R.id.update).setOnClickListener(view -> dismissDialogAndOpenLink(view));
    }

    // Start timeout timer
    public static void startTimeoutTimer() {
        elapsedSeconds = 0;  // Reset counter
        // Ends the chain of an earlier fetch, so only one runnable ticks.
        handler.removeCallbacks(timeoutTask);
        // Each run either stops at 120 or reposts itself a second later, forming one chain on the
        // shared handler. Ticks at 0 s, 1 s and so on bring the count to 120 at about 119 s, and
        // the run near 120 s calls cancelTimeout without reposting.
        timeoutTask = new Runnable() {
            @Override
            public void run() {

                // Logs only the seconds part, zero-padded: a count of 75 prints "15".
                Log.e("firebase----", "timeaaa" + String.format(Locale.getDefault(), "%02d", elapsedSeconds % 60));

                // Exact equality suffices because each running tick adds exactly one, so the count
                // cannot step past 120.
                if (elapsedSeconds == 120) {
                    Log.e("firebase----", "Remort_120_TIMEOUT");
                    cancelTimeout();
                } else {
                    if (timerRunning) {
                        // Once cancelTimeout clears timerRunning the count freezes.
                        elapsedSeconds++; // Only increase time when the timer is running
                    }
                    handler.postDelayed(this, 1000);
                }
            }
        };
        // post rather than postDelayed, so the first tick runs on the next looper pass instead of
        // a second later.
        handler.post(timeoutTask);
    }

    // Cancel timeout
    public static void cancelTimeout() {
        // The null check allows a call before any timer was started. The handler is final and set
        // at class load, so only timeoutTask can be null here.
        if (handler != null && timeoutTask != null) {
            timerRunning = false; // Ensure timer doesn't increase further
            // Removes pending posts of the current timeoutTask; startTimeoutTimer removes the one
            // it replaces.
            handler.removeCallbacks(timeoutTask); // Remove runnable
        }

    }
}
