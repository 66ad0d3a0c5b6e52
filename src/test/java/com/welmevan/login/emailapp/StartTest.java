/*
 * Tests the splash screen's routing and its use of remote settings; the helpers are shared with
 * RemoteConfigTest. startSplash builds a splash, advances the main looper two seconds and returns
 * the first intent it started. serveRemoteConfig writes the key=value lines to a temp properties
 * file and names it in the remoteconfig.file system property, which @After clears. With no stored
 * choice the splash opens the language screen. A stored check_languagee flag sends it to add
 * accounts, and stored providers as well send it home.
 */
package com.welmevan.login.emailapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.welmevan.login.emailapp.DroppnueeActivity.PotMail_EAddItem_Activity;
import com.welmevan.login.emailapp.Droppnuee_AddsData.PotMail_ESplashScreenActivity;
import com.welmevan.login.emailapp.LIPON_Snap_Player_Language.PILOUD__LanguageSelectActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import ads.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Starts the splash, lets the remote settings fetch end and returns the screen it opened. */
    static Intent startSplash() {
        PotMail_ESplashScreenActivity splash = Robolectric.buildActivity(PotMail_ESplashScreenActivity.class).setup().get();
        // Only starts made within these two seconds of looper time are seen; a start scheduled
        // later leaves the returned intent null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return shadowOf(splash).getNextStartedActivity();
    }

    /** Points the Remote Config stand-in at a server file holding these lines. */
    static void serveRemoteConfig(String... lines) throws Exception {
        File file = File.createTempFile("remoteconfig", ".properties");
        // Joining with newlines gives one key=value per line of the properties file; getBytes uses
        // the platform default charset.
        Files.write(file.toPath(), String.join("\n", lines).getBytes());
        System.setProperty("remoteconfig.file", file.getPath());
    }

    @After
    public void noServer() {
        System.clearProperty("remoteconfig.file");
    }

    @Test
    public void firstRunAppliesTheRemoteValuesAndOpensTheLanguageScreen() throws Exception {
        serveRemoteConfig("newads_email_MainAct_Banner=no", "max_ad_content_rating=PG");

        Intent next = startSplash();

        assertEquals("no", AdConfig.mainActBanner);
        assertEquals("PG", AdConfig.maxAdContentRating);
        assertEquals(PILOUD__LanguageSelectActivity.class.getName(), next.getComponent().getClassName());
        // email_isfromsplash is the same extra LanguageTest passes when it opens the picker as if
        // from the splash.
        assertTrue(next.getBooleanExtra("email_isfromsplash", false));
    }

    @Test
    public void aChosenLanguageOpensAddAccountsAndAStoredProviderOpensHome() {
        // Stores the flag the language screen's Done sets, so the splash acts as if a language was
        // already chosen.
        AdConfig.getInstance().putBoolean(RuntimeEnvironment.getApplication(), "check_languagee", true);
        assertEquals(PotMail_EAddItem_Activity.class.getName(), startSplash().getComponent().getClassName());

        // Setting up add-accounts stores its providers; with them the next splash goes home and
        // sets the static launchedMain flag.
        Robolectric.buildActivity(PotMail_EAddItem_Activity.class).setup();
        assertEquals(PotMail_EMainActivity.class.getName(), startSplash().getComponent().getClassName());
        assertTrue(PotMail_ESplashScreenActivity.launchedMain);
    }
}
