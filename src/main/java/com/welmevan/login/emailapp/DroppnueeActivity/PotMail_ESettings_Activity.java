/*
 * A settings menu whose rows open the provider picker, the language screen, the device contacts,
 * the store listing, a share chooser and a web page. All handlers are attached in onCreate. The
 * back, home and close actions also ask AdSettings to show an ad, and each lifecycle callback logs
 * an analytics event. The static languageChanged flag is raised just before the language screen
 * opens.
 */
package com.welmevan.login.emailapp.DroppnueeActivity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.welmevan.login.emailapp.R;
import com.welmevan.login.emailapp.DroppnueeSplashData.PotMail_EMyApplication;
import com.welmevan.login.emailapp.LIPON_Snap_Player_Language.PILOUD__LanguageSelectActivity;
import com.welmevan.login.emailapp.PotMail_EMainActivity;

import ads.AdSettings;

public class PotMail_ESettings_Activity extends AppCompatActivity {
    LinearLayout  homeButton;
    ImageView addAccountButton,closeButton;
    RelativeLayout  addAccountRow,languageRow, rateRow, shareRow, websiteRow,contactRow;
    /**
     * Static, so its value outlives this activity and can be read from other classes. Nothing in
     * this class resets it to false.
     */
    public static boolean languageChanged = false;


    @Override
    public void onBackPressed() {

        // The event is logged and the ad requested before super.onBackPressed finishes the screen.
        PotMail_EMyApplication.firebaseAnalytics.logEvent("PotMail_ESettings_Activity_onBackPressed", new Bundle());

        AdSettings.showAd(this,"PotMail_ESettings_Activity");

        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));

        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        addAccountRow = findViewById(R.id.addAccountRow);
        languageRow = findViewById(R.id.languageRow);
        rateRow = findViewById(R.id.rateRow);
        shareRow = findViewById(R.id.shareRow);
        websiteRow = findViewById(R.id.websiteRow);
        contactRow = findViewById(R.id.contactRow);
        closeButton = findViewById(R.id.closeButton);
        addAccountButton = findViewById(R.id.addAccountButton);
        homeButton = findViewById(R.id.homeButton);

        // The row and the add-account button both start the provider picker, and neither finishes
        // this screen.
        addAccountRow.setOnClickListener(v -> {
            Intent intent = new Intent(PotMail_ESettings_Activity.this, PotMail_EAddItem_Activity.class);
            startActivity(intent);
        });

        contactRow.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW, ContactsContract.Contacts.CONTENT_URI);
            // Opens the contacts list with request code 10000.
            startActivityForResult(intent, 10000);
        });

        languageRow.setOnClickListener(v -> {
            // Handle language selection
            languageChanged = true;
            Intent intent = new Intent(PotMail_ESettings_Activity.this, PILOUD__LanguageSelectActivity.class);
            startActivity(intent);
        });

        rateRow.setOnClickListener(v -> {
            try {
                // The market scheme opens the store app. If no app handles it,
                // ActivityNotFoundException falls back to the store's web page for the same
                // package name.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        });

        shareRow.setOnClickListener(v ->
        {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
            // The text is the app name, a newline, then the playStore string with the package name
            // appended directly after it.
            intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) + "\n" + getString(R.string.playStore) + getPackageName());
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                // Wrapping the intent in a chooser lets the user pick a sharing app each time. Any
                // failure is only printed.
                startActivity(Intent.createChooser(intent, "Share via"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        websiteRow.setOnClickListener(v -> {
            try {
                // Opens a fixed web address in whatever app handles it. Failures are printed and
                // otherwise ignored.
                Intent in = new Intent(Intent.ACTION_VIEW);
                in.setData(Uri.parse("https://developer.example/home"));
                startActivity(in);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        addAccountButton.setOnClickListener(v -> {
            Intent intent = new Intent(PotMail_ESettings_Activity.this, PotMail_EAddItem_Activity.class);
            startActivity(intent);
        });
        homeButton.setOnClickListener(v -> {

            // The main screen is started without finishing settings, so settings stays beneath it.
            // The ad is requested after the new screen is launched.
            Intent intent = new Intent(PotMail_ESettings_Activity.this, PotMail_EMainActivity.class);
            startActivity(intent);

            AdSettings.showAd(this,"PotMail_ESettings_Activity");
        });

        closeButton.setOnClickListener(v -> {

            // finish is called before the ad request, the reverse of the order used in
            // onBackPressed.
            finish();

            AdSettings.showAd(this,"PotMail_ESettings_Activity");
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // As in the other callbacks, the superclass runs first and then an event named after this
        // activity and callback is logged.
        PotMail_EMyApplication.firebaseAnalytics.logEvent("PotMail_ESettings_Activity_onDestroy", new Bundle());

    }

    @Override
    protected void onPause() {
        super.onPause();


        PotMail_EMyApplication.firebaseAnalytics.logEvent("PotMail_ESettings_Activity_onPause", new Bundle());

    }

    @Override
    protected void onResume() {
        super.onResume();


        PotMail_EMyApplication.firebaseAnalytics.logEvent("PotMail_ESettings_Activity_onResume", new Bundle());

    }

    @Override
    protected void onStart() {
        super.onStart();



        PotMail_EMyApplication.firebaseAnalytics.logEvent("PotMail_ESettings_Activity_onStart", new Bundle());

    }

    @Override
    protected void onStop() {
        super.onStop();



        PotMail_EMyApplication.firebaseAnalytics.logEvent("PotMail_ESettings_Activity_onStop", new Bundle());

    }
}
