/*
 * Tests each settings row by clicking it and reading the intent it starts from the activity's
 * shadow. getNextStartedActivity returns the oldest queued start and removes it, so rows are
 * checked in the order clicked. By default the rate row opens a market: URI. The second test turns
 * on checkActivities and registers only a browser for the http store page. It then expects the
 * rate row to fall back to that page.
 */
package com.welmevan.login.emailapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.ContactsContract;

import com.welmevan.login.emailapp.DroppnueeActivity.PotMail_EAddItem_Activity;
import com.welmevan.login.emailapp.DroppnueeActivity.PotMail_ESettings_Activity;
import com.welmevan.login.emailapp.LIPON_Snap_Player_Language.PILOUD__LanguageSelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static Activity open() {
        return Robolectric.buildActivity(PotMail_ESettings_Activity.class).setup().get();
    }

    @Test
    public void eachRowStartsWhatItShould() {
        Activity settings = open();
        // One shadow serves the whole test; each read removes the start it returns, so every row
        // must start exactly one activity for the later reads to line up.
        ShadowActivity shadow = shadowOf(settings);

        settings.findViewById(R.id.addAccountRow).performClick();
        assertEquals(PotMail_EAddItem_Activity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        settings.findViewById(R.id.languageRow).performClick();
        assertEquals(PILOUD__LanguageSelectActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // The language row also sets the static languageChanged flag, which LanguageTest shows
        // makes the picker's Done return home.
        assertTrue(PotMail_ESettings_Activity.languageChanged);

        settings.findViewById(R.id.rateRow).performClick();
        assertEquals(Uri.parse("market://details?id=com.welmevan.login.emailapp"), shadow.getNextStartedActivity().getData());

        settings.findViewById(R.id.shareRow).performClick();
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // ACTION_CHOOSER wraps the real share intent in EXTRA_INTENT, so the subject and text are
        // read from the inner intent.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Email Login", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The text is the subject, a newline, then the store page link for this package.
        assertEquals("Email Login\nhttps://play.google.com/store/apps/details?id=com.welmevan.login.emailapp",
                share.getStringExtra(Intent.EXTRA_TEXT));

        settings.findViewById(R.id.websiteRow).performClick();
        assertEquals(Uri.parse("https://developer.example/home"), shadow.getNextStartedActivity().getData());

        settings.findViewById(R.id.contactRow).performClick();
        // The contact row starts for a result, so its intent sits in a separate queue read with
        // getNextStartedActivityForResult, which also carries the request code.
        ShadowActivity.IntentForResult contacts = shadow.getNextStartedActivityForResult();
        assertEquals(ContactsContract.Contacts.CONTENT_URI, contacts.intent.getData());
        assertEquals(10000, contacts.requestCode);
    }

    @Test
    public void rateFallsBackToTheWebStoreWithoutAStoreApp() {
        Activity settings = open();
        // checkActivities(true) makes startActivity throw ActivityNotFoundException when nothing
        // resolves the intent, so the market: intent fails here.
        shadowOf(settings.getApplication()).checkActivities(true);
        // The browser is registered for exactly this intent, http scheme included, so the screen's
        // fallback must use this same URI to be started.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.welmevan.login.emailapp"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(settings.getPackageManager()).addResolveInfoForIntent(web, browser);

        settings.findViewById(R.id.rateRow).performClick();

        assertEquals(web.getData(), shadowOf(settings).getNextStartedActivity().getData());
    }
}
