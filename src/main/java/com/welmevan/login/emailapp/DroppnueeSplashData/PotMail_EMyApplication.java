/*
 * Creates the shared analytics instance once per process when the application starts. The static
 * getInstance returns null until onCreate has run.
 */
package com.welmevan.login.emailapp.DroppnueeSplashData;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The application: holds the analytics instance that every screen logs through.
 */
public class PotMail_EMyApplication extends Application {
    public static FirebaseAnalytics firebaseAnalytics;
    private static PotMail_EMyApplication instance;

    public static PotMail_EMyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }
}
