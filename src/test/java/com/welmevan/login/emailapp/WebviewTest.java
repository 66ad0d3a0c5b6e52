/*
 * Builds the webview screen from an intent carrying sideName and url, the same extras the home
 * grid sends. Through the WebView's shadow it checks that url was the last page loaded and that
 * JavaScript is on. It also checks that sideName becomes the webTitle text.
 */
package com.welmevan.login.emailapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.welmevan.login.emailapp.DroppnueeActivity.PotMail_EWebview_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebviewTest {

    @Test
    public void loadsTheUrlItIsGivenUnderItsName() {
        Intent intent = new Intent().putExtra("sideName", "Zoho").putExtra("url", "https://mail.zoho.com");
        Activity screen = Robolectric.buildActivity(PotMail_EWebview_Activity.class, intent).setup().get();

        WebView web = screen.findViewById(R.id.webView);
        // getLastLoadedUrl records what loadUrl was given without any network, so a redirect or a
        // load failure would not show here.
        assertEquals("https://mail.zoho.com", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertEquals("Zoho", ((TextView) screen.findViewById(R.id.webTitle)).getText().toString());
    }
}
