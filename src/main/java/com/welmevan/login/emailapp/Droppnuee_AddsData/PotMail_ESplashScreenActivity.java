/*
 * Starts the remote fetch and then polls once a second. While RemoteConfigManager.timerRunning is
 * set, the poll reposts itself. Once it clears, the screen either routes onward or, if an update
 * is required, stops polling and stays up. Routing checks the stored language flag first, then
 * whether ItemStore holds any row, and finishes this screen so back does not return to it.
 */
package com.welmevan.login.emailapp.Droppnuee_AddsData;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.welmevan.login.emailapp.DroppnueeActivity.PotMail_EAddItem_Activity;
import com.welmevan.login.emailapp.Droppnuee_AddsData.DroppnueeOpenads.PotMail_ESplashOpenAds;
import com.welmevan.login.emailapp.LIPON_Snap_Player_Language.PILOUD__LanguageSelectActivity;
import com.welmevan.login.emailapp.PotMail_EMainActivity;
import com.welmevan.login.emailapp.R;

import ads.AdConfig;
import app.remoteconfig.RemoteConfigManager;
import storage.ItemStore;

/**
 * The start: fetches the remote settings, then opens the language screen on a first run, the
 * add-accounts screen while no provider is stored, else the home screen. It stays when the remote
 * settings ask for an update.
 */
public class PotMail_ESplashScreenActivity extends AppCompatActivity {
    /**
     * Set only when routing goes straight to the home screen, the one case that skips both the
     * language and add-accounts screens.
     */
    public static boolean launchedMain = false;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable waitForConfig = new Runnable() {
        @Override
        public void run() {
            if (RemoteConfigManager.timerRunning) {
                // Each pass reposts the same runnable, so at most one poll is pending at a time.
                handler.postDelayed(this, 1000);
            } else if (!PotMail_ESplashOpenAds.updateRequired) {
                openNextScreen();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(R.string.app_name);
        title.setTextSize(28);
        title.setGravity(Gravity.CENTER);
        setContentView(title);
        RemoteConfigManager.fetchRemoteConfig(this);
        handler.postDelayed(waitForConfig, 1000);
    }

    private void openNextScreen() {
        Intent intent;
        // An unset flag reads false, so a fresh install always goes to the language screen first.
        if (!AdConfig.getInstance().getBoolean(this, "check_languagee")) {
            intent = new Intent(this, PILOUD__LanguageSelectActivity.class).putExtra("email_isfromsplash", true);
        } else if (new ItemStore(this).getAllItems().isEmpty()) {
            intent = new Intent(this, PotMail_EAddItem_Activity.class);
        } else {
            launchedMain = true;
            intent = new Intent(this, PotMail_EMainActivity.class);
        }
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending poll so it cannot start the next screen from a destroyed activity.
        handler.removeCallbacks(waitForConfig);
        // The remote settings let go of this screen and of its update dialog.
        if (RemoteConfigManager.activity == this) {
            RemoteConfigManager.activity = null;
            RemoteConfigManager.updateDialog = null;
        }
    }
}
