/*
 * Checks ad behaviour under Robolectric by setting AdConfig and AdSettings statics before building
 * screens. It then reads view visibility, the native-ad flags and the count of shown dialogs. An
 * empty ad unit id is used to make a load fail. Each interstitial, welcome or app-open ad that
 * shows is expected to add one shown dialog.
 */
package com.welmevan.login.emailapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.welmevan.login.emailapp.DroppnueeActivity.PotMail_EAddItem_Activity;
import com.welmevan.login.emailapp.DroppnueeActivity.PotMail_ESettings_Activity;
import com.welmevan.login.emailapp.Droppnuee_AddsData.DroppnueeOpenads.PotMail_EAppOpen_ManagerNew;
import com.welmevan.login.emailapp.LIPON_Snap_Player_Language.PILOUD__LanguageSelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import ads.AdConfig;
import ads.AdSettings;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Builds the language screen as if it had been opened from the start screen.
     */
    private static Activity language() {
        Intent intent = new Intent().putExtra("email_isfromsplash", true);
        return Robolectric.buildActivity(PILOUD__LanguageSelectActivity.class, intent).setup().get();
    }

    @Test
    public void aLoadedBannerShowsAndAFailedOneLeavesTheFrameHidden() {
        Activity screen = Robolectric.buildActivity(PotMail_EAddItem_Activity.class).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.adFrame).getVisibility());
        assertTrue(((ViewGroup) screen.findViewById(R.id.banner_container)).getChildAt(0) instanceof AdView);

        // An empty id makes the banner load fail, which must hide the frame and leave the
        // container empty.
        AdConfig.addItemBannerAdId = "";
        screen = Robolectric.buildActivity(PotMail_EAddItem_Activity.class).setup().get();
        assertEquals(View.GONE, screen.findViewById(R.id.adFrame).getVisibility());
        assertEquals(0, ((ViewGroup) screen.findViewById(R.id.banner_container)).getChildCount());
    }

    @Test
    public void theLanguageNativeAdReplacesThePlaceholderAndAFailureKeepsIt() {
        // With an empty id the big native load fails: the placeholder frame hides, the language
        // list stays shown, and the loading flag is lowered.
        AdConfig.languageNativeBigNativeId = "";
        Activity screen = language();
        assertEquals(View.GONE, screen.findViewById(R.id.big_native_frame).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.languageList).getVisibility());
        assertFalse(AdConfig.nativeLoading);

        // With a non-empty id the ad fills the big frame and takes the language list's place.
        AdConfig.languageNativeBigNativeId = "ca-app-pub-3940256099942544/2247696110";
        screen = language();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.big_native_frame).getVisibility());
        assertEquals(1, ((ViewGroup) screen.findViewById(R.id.big_ad_frame)).getChildCount());
        assertEquals(View.GONE, screen.findViewById(R.id.languageList).getVisibility());

        // The loaded ad is cached and shown again, in the small frame when big ads are off.
        AdConfig.languageBigNativeShow = "no";
        screen = language();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.small_native_container).getVisibility());
        assertEquals(1, ((ViewGroup) screen.findViewById(R.id.small_ad_frame)).getChildCount());
    }

    @Test
    public void showAdShowsAnInterstitialOnEveryGapthCallUpToTheMaximum() {
        // Gap 2 and maximum 2 give the trace [0, 1, 1, 2, 2, 2]. Calls 2 and 4 show, odd calls
        // only raise the counter, and call 6 is refused because two ads have already been shown.
        AdSettings.interstitialGap = 2;
        AdSettings.maxInterstitialShows = 2;
        AdSettings.init(RuntimeEnvironment.getApplication());
        Activity screen = Robolectric.buildActivity(PotMail_ESettings_Activity.class).setup().get();
        // Idling lets the interstitial preloaded by init arrive before the first call.
        shadowOf(Looper.getMainLooper()).idle();

        int[] shown = new int[6];
        for (int call = 0; call < 6; call++) {
            AdSettings.showAd(screen, "AdsTest");
            // Each show starts a reload, and idling lets it arrive so the next due call has an ad.
            shadowOf(Looper.getMainLooper()).idle();
            shown[call] = ShadowDialog.getShownDialogs().size();
        }
        assertEquals("[0, 1, 1, 2, 2, 2]", java.util.Arrays.toString(shown));
    }

    @Test
    public void theWelcomeAdShowsOnTheFirstAddAccountsVisitOnly() {
        // Turns on the welcome ad for the add-accounts screen. Because the second build adds no
        // dialog, the first visit must use up the flag.
        AdSettings.firstTime = true;
        Robolectric.buildActivity(PotMail_EAddItem_Activity.class).setup();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        Robolectric.buildActivity(PotMail_EAddItem_Activity.class).setup();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void aNativeAdThatFailsWhenNoLanguageScreenIsOpenLowersTheFlags() {
        AdConfig.languageNativeAdShow = "no";
        Intent intent = new Intent().putExtra("email_isfromsplash", true);
        // Runs a language screen through to destroyed, so the later load finishes with no language
        // screen open.
        Robolectric.buildActivity(PILOUD__LanguageSelectActivity.class, intent).setup().pause().stop().destroy();

        AdConfig.nativeLoaded = false;
        AdConfig.nativeLoading = false;
        // The empty id makes the load fail. The failure must still lower nativeLoading, even
        // though no language screen is open to update.
        PILOUD__LanguageSelectActivity.loadNativeAd("", Robolectric.buildActivity(PotMail_ESettings_Activity.class).setup().get());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AdConfig.nativeLoading);
    }

    @Test
    public void theAppOpenAdShowsOnReturnButSkipsOnceAfterSkipAppOpenAd() {
        // Construction registers the lifecycle callbacks and starts the load, and idling delivers
        // the ad to the shared slot.
        new PotMail_EAppOpen_ManagerNew(RuntimeEnvironment.getApplication());
        shadowOf(Looper.getMainLooper()).idle();
        // The screen is built after registration, so the manager tracks its start and stop.
        ActivityController<PotMail_ESettings_Activity> screen = Robolectric.buildActivity(PotMail_ESettings_Activity.class).setup();

        PotMail_EAppOpen_ManagerNew.skipAppOpenAd = true;
        // Stopping the only tracked screen marks the app as backgrounded. The restart counts as a
        // return, which the flag skips once and then clears.
        screen.pause().stop().restart();
        assertEquals(0, ShadowDialog.getShownDialogs().size());
        assertFalse(PotMail_EAppOpen_ManagerNew.skipAppOpenAd);

        // The next return has no skip set, so it shows the loaded ad.
        screen.stop().restart();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
