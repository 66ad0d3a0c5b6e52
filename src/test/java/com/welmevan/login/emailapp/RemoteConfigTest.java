/*
 * Tests how the splash reacts to remote settings served from a properties file, set up through
 * StartTest.serveRemoteConfig. With updatenow=yes the splash shows an update dialog instead of
 * moving on, and its button opens playstore_link. When the first splash is finished, a second
 * splash owns that dialog. With no file, the defaults in AdConfig and AdSettings stay. The @After
 * step clears the property and the static updateRequired flag so one test's settings do not reach
 * the next.
 */
package com.welmevan.login.emailapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.welmevan.login.emailapp.Droppnuee_AddsData.DroppnueeOpenads.PotMail_ESplashOpenAds;
import com.welmevan.login.emailapp.Droppnuee_AddsData.PotMail_ESplashScreenActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import ads.AdConfig;
import ads.AdSettings;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {

    @After
    public void noServer() {
        System.clearProperty("remoteconfig.file");
        // updateRequired is static and outlives a test, so it is reset together with the property.
        PotMail_ESplashOpenAds.updateRequired = false;
    }

    @Test
    public void updateNowShowsTheUpdateDialogWhoseButtonOpensTheStoreLink() throws Exception {
        StartTest.serveRemoteConfig("updatenow=yes", "playstore_link=https://store.example/app");

        // Null because, while the update dialog is up, the splash starts no other screen.
        assertNull(StartTest.startSplash());

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.update).performClick();
        assertFalse(dialog.isShowing());
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link is opened as ACTION_VIEW with the playstore_link value as its data.
        assertEquals(Uri.parse("https://store.example/app"), store.getData());
    }

    @Test
    public void aLaterFetchShowsTheUpdateDialogInTheNewScreen() throws Exception {
        StartTest.serveRemoteConfig("updatenow=yes");
        Robolectric.buildActivity(PotMail_ESplashScreenActivity.class).setup().get().finish();

        PotMail_ESplashScreenActivity second = Robolectric.buildActivity(PotMail_ESplashScreenActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The owner is the second splash, so the dialog is attached to the live screen, not to the
        // finished first one.
        assertSame(second, dialog.getOwnerActivity());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void withoutAServerTheFetchFailsAndTheDefaultsStay() {
        assertNotNull(StartTest.startSplash());

        // These hold because the failed fetch leaves the fields untouched; StartTest shows the
        // same fields changing when a file is served.
        assertEquals("yes", AdConfig.mainActBanner);
        assertEquals("G", AdConfig.maxAdContentRating);
        assertEquals(2, AdSettings.interstitialGap);
    }
}
