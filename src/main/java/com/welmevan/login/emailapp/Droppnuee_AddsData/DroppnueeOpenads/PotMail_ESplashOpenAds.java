/*
 * Plain static holders with no logic. The app-open manager fills and empties appOpenAd, and the
 * splash screen reads updateRequired.
 */
package com.welmevan.login.emailapp.Droppnuee_AddsData.DroppnueeOpenads;

import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * State shared by the start: whether the remote settings ask for an update, and the loaded
 * app-open ad.
 */
public class PotMail_ESplashOpenAds {
    public static boolean updateRequired = false;
    public static AppOpenAd appOpenAd;
}
