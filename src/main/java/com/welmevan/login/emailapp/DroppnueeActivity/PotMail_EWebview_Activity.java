/*
 * Reads a title and a page address from intent extras and loads the page in an in-app WebView with
 * JavaScript turned on.
 */
package com.welmevan.login.emailapp.DroppnueeActivity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.welmevan.login.emailapp.R;

/**
 * Opens a provider's site: extra "sideName" is the title, extra "url" the page, loaded in the view.
 */
public class PotMail_EWebview_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ((TextView) findViewById(R.id.webTitle)).setText(getIntent().getStringExtra("sideName"));
        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link taps inside this view instead of handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
