/*
 * Shows a searchable three-column grid of mail providers and lets the user pick accounts into a
 * selection store, moving on to the main screen once at least one is picked. onCreate builds a
 * fixed provider list into the static mailProviders, hands it to the adapter with this activity as
 * the selection listener, and wires the buttons. Each edit in the search box re-filters from that
 * full list. When configured and online, an adaptive banner is loaded and then rebuilt after every
 * click. Each lifecycle callback logs an analytics event.
 */
package com.welmevan.login.emailapp.DroppnueeActivity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmevan.login.emailapp.R;
import com.welmevan.login.emailapp.DroppnueeSplashData.PotMail_EMyApplication;
import com.welmevan.login.emailapp.Droppnuee_AddsData.DroppnueeOpenads.PotMail_EAppOpen_ManagerNew;
import com.welmevan.login.emailapp.LIPON_Snap_Player_Language.PILOUD__LanguageSelectActivity;
import com.welmevan.login.emailapp.PotMail_EMainActivity;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.util.ArrayList;

import adapter.MailAccountAdapter;
import ads.AdConfig;
import ads.AdSettings;
import listener.EmailSelectionListener;
import localization.LocaleContextWrapper;
import model.MailProvider;
import storage.ItemStore;

/**
 * Acts as the EmailSelectionListener for the grid adapter, so picks and unpicks made in the grid
 * land in selectionStore.
 */
public class PotMail_EAddItem_Activity extends AppCompatActivity implements EmailSelectionListener {

    EditText searchInput;
    RecyclerView providerList;
    LinearLayout footerLayout;
    TextView nextButton;
    /**
     * Filled in onCreate and read by filterProviders as the unfiltered source. It is static, so it
     * is shared by every instance and reachable from other classes.
     */
    public static ArrayList<MailProvider> mailProviders;
    MailAccountAdapter adapter;

    ImageView backButton;
    ImageView clearButton;
    TextView titleView;
    LinearLayout emptyStateLayout;
    private ItemStore selectionStore;
    public AdView adView;
    LinearLayout adContainer;
    TextView headerText;
    FrameLayout adFrame;

    /**
     * Keeps the providers whose name contains the query, ignoring case, so "MA" and "ma" give the
     * same result. An empty query matches every name, so clearing the box restores the whole grid.
     */
    private void filterProviders(String query) {
        ArrayList<MailProvider> filteredList = new ArrayList<>();
        for (MailProvider provider : mailProviders) {
            if (provider.getName().toLowerCase().contains(query.toLowerCase())) {
                filteredList.add(provider);
            }
        }

        // The adapter gets a new list, so filtering never shortens mailProviders itself, and the
        // next query again starts from the full set.
        adapter.setItems(filteredList);

        // The empty-state view is shown only when no name matches and is hidden again as soon as
        // one does.
        if(filteredList.size() == 0) {
            emptyStateLayout.setVisibility(View.VISIBLE);
        } else {
            emptyStateLayout.setVisibility(View.GONE);
        }
    }

    /** @return Ad size suitable for this device. */
    private AdSize buildAdSize() {

        // Use the width of the ad container for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        // Turns the container width from pixels into density-independent units for the adaptive
        // banner. For example, 1080 px at density 2.75 gives 1080 / 2.75 = 392.7, truncated to
        // 392.
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        // When called from onCreate the container is usually not laid out yet, so its width reads
        // 0 and the fallback below applies.
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);

        // The ads library picks the banner height for the current orientation from this width.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

    }


    /**
     * Each call destroys the previous banner view and creates a new one in adView, so only the
     * latest instance is kept in the field.
     */
    public void loadBannerAd(Context context, String unitId, LinearLayout adContainerView) {

        // On the first call adView is null and nothing is destroyed. Later calls release the old
        // view before the field is overwritten.
        if (adView != null) {
            adView.destroy();
        }
        adView = new AdView(context);
        adView.setAdUnitId(unitId);

        Bundle extras = new Bundle();
        // The content rating ceiling from AdConfig is sent to the mediation adapter as a network
        // extra on every request.
        extras.putString("max_ad_content_rating", AdConfig.maxAdContentRating);

        AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();

        // The size is set before loadAd, because a banner needs its size before it can load.
        adView.setAdSize(buildAdSize());

        // Start loading the ad.
        adView.loadAd(adRequest);

        // Show the banner once loaded; load a new one after a click.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {

                // A failed load is only logged, with no retry, and the frame stays hidden.
                Log.e("google_ads--", "Banner_onAdFailedToLoad" + loadAdError);

            }

            @Override
            public void onAdLoaded() {

                // The frame becomes visible only once an ad has loaded. The container is emptied
                // first so that only one banner view is ever attached.
                adFrame.setVisibility(View.VISIBLE);
                Log.e("google_ads--", "Banner_onAdLoaded");
                adContainerView.removeAllViews();
                adContainerView.addView(adView);

            }

            @Override
            public void onAdClicked() {

                super.onAdClicked();

                Log.e("google_ads--", "Banner_onAdClicked");
                // Sets the static skipAppOpenAd flag of PotMail_EAppOpen_ManagerNew to true.
                // Nothing in this class sets it back.
                PotMail_EAppOpen_ManagerNew.skipAppOpenAd = true;

                // Reloads with addItemBannerAdId rather than the unitId argument, which destroys
                // this clicked view and replaces it in adView. The container keeps showing the old
                // view until the new one loads.
                loadBannerAd(context, AdConfig.addItemBannerAdId, adContainerView);
            }
        });
    }

    //region Implementation of EmailSelectionListener
    @Override
    public void onEmailSelected(String provider, String email) {
        // A provider already in the store is not added again, so selecting it a second time keeps
        // the first email.
        if (!selectionStore.isSelected(provider)) {
            selectionStore.add(provider, email);
        }
    }

    @Override
    public void onEmailDeselected(String provider) {
        selectionStore.remove(provider);
    }
    //endregion

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is wrapped here, before onCreate inflates the layout, so resources
        // resolve in the locale applied by LocaleContextWrapper.
        super.attachBaseContext(LocaleContextWrapper.applyLocale(newBase));
    }

    @Override
    public void onBackPressed() {

        // The default handling finishes this screen, and then the main screen is started
        // explicitly. After that the event is logged and AdSettings is asked to show an ad keyed
        // by this activity's name.
        super.onBackPressed();
        startActivity(new Intent(PotMail_EAddItem_Activity.this, PotMail_EMainActivity.class));
        finish();

        PotMail_EMyApplication.firebaseAnalytics.logEvent("PotMail_EAddItem_Activity_onBackPressed", new Bundle());

        AdSettings.showAd(this,"PotMail_EAddItem_Activity");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mail);

        // The flag defaults to true, so the first run reads true and at once writes false with
        // commit, which writes synchronously. Later launches skip this block even if no welcome ad
        // was shown.
        SharedPreferences shared = getSharedPreferences("serer", MODE_PRIVATE);

        if(shared.getBoolean("dedgede", true)){
            shared.edit().putBoolean("dedgede", false).commit();

            // The welcome ad is shown only when first-run ads are enabled in AdSettings.
            if(AdSettings.firstTime) {
                AdSettings.showWelcomeAd(PotMail_EAddItem_Activity.this);
            }
        }

        // The ad views are looked up before loadBannerAd runs, because buildAdSize reads
        // adContainer and the load listener uses adFrame.
        adContainer = findViewById(R.id.banner_container);
        headerText = findViewById(R.id.headerText);
        adFrame = findViewById(R.id.adFrame);

        // The banner loads only when AdConfig.addItemActBanner equals exactly "yes" and
        // AdConfig.isOnline reports a connection.
        if(AdConfig.addItemActBanner.equals("yes")) {
            if (AdConfig.isOnline(this)) {
                loadBannerAd(this, AdConfig.addItemBannerAdId, adContainer);
            }
        }

        backButton = findViewById(R.id.backButton);
        clearButton = findViewById(R.id.clearButton);
        titleView = findViewById(R.id.titleView);
        searchInput = findViewById(R.id.searchInput);
        providerList = findViewById(R.id.providerList);
        footerLayout = findViewById(R.id.footerLayout);
        nextButton = findViewById(R.id.nextButton);
        emptyStateLayout = findViewById(R.id.emptyStateLayout);

        PotMail_EMyApplication.firebaseAnalytics.logEvent("PotMail_EAddItem_Activity_onCreate", new Bundle());

        mailProviders = new ArrayList<>();
        // The store is created before the adapter receives this activity as its listener, so it is
        // already set when selection callbacks arrive.
        selectionStore = new ItemStore(this);

        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));

        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // Initialize data
        mailProviders = new ArrayList<>();
        // Each entry carries a display name, a string id counting from "0" to "25" in list order,
        // a web address, an icon and a boolean flag. The grid and the filter keep this order.
        mailProviders.add(new MailProvider("Gmail", "0","https://mail.google.com", R.drawable.gmailnwe, true));
        mailProviders.add(new MailProvider("Yahoo Mail", "1","https://mail.yahoo.com", R.drawable.yahoonew, true));
        mailProviders.add(new MailProvider("Fastmail", "2","https://www.fastmail.com", R.drawable.fastmailnew, false));
        mailProviders.add(new MailProvider("One Mail", "3","https://www.one.com/en/", R.drawable.onemailnew, false));
        mailProviders.add(new MailProvider("GoDaddy", "4","https://email.godaddy.com", R.drawable.godaddynew, false));
        mailProviders.add(new MailProvider("Outlook/Hotmail", "5","https://outlook.live.com", R.drawable.hotmoutlook, true));
        mailProviders.add(new MailProvider("Office 365", "6","https://outlook.office.com", R.drawable.office365new, false));
        mailProviders.add(new MailProvider("T-Online De", "7","https://www.t-online.de", R.drawable.onlinede, false));
        mailProviders.add(new MailProvider("au.com", "8","https://au.com", R.drawable.aumail, false));
        mailProviders.add(new MailProvider("Lycos", "9","https://mail.lycos.com/", R.drawable.lycosnew, false));
        mailProviders.add(new MailProvider("Zoho", "10","https://mail.zoho.com", R.drawable.zohonew, false));
        mailProviders.add(new MailProvider("AOL Mail", "11","https://mail.aol.com", R.drawable.aosnew, false));
        mailProviders.add(new MailProvider("Rackspace Mail", "12","https://apps.rackspace.com/wmidentity/Account/Login?ReturnUrl=%2Fwmidentity%2Fconnect%2Fauthorize%2Fcallback%3Fresponse_mode%3Dform_post%26response_type%3Dcode%2520id_token%26redirect_uri%3Dhttps%253A%252F%252Fapps.rackspace.com%252Flogin.php%26client_id%3Dwebmail%26nonce%3D1245fdb0137b5adf447406e390c24f40%26state%3D989fccbbe915fb60d38d59dc73d2a35d%26scope%3Dopenid%2520profile%2520email%2520webmail%2520openid", R.drawable.rackspacenew, false));
        mailProviders.add(new MailProvider("protonmail", "13","https://proton.me/", R.drawable.protonmailnew, false));
        mailProviders.add(new MailProvider("Centrum Mail", "14","https://mail.centrum.cz", R.drawable.centrumnew, false));
        mailProviders.add(new MailProvider("Daum mail", "15","https://logins.daum.net/accounts/loginform.do?status=-401&url=https%3A%2F%2Flogins.daum.net%2Faccounts%2Fksso.do%3Frescue%3Dtrue%26url%3Dhttps%253A%252F%252Fmail.daum.net", R.drawable.daumnew, false));
        mailProviders.add(new MailProvider("Yandex Mail", "16","https://mail.yandex.com", R.drawable.yandexnew, false));
        mailProviders.add(new MailProvider("DSL mail", "17","https://login.1und1.de", R.drawable.dslnew, false));
        mailProviders.add(new MailProvider("tutabota", "18","https://app.tuta.com/login", R.drawable.tutabotanew, false));
        mailProviders.add(new MailProvider("Hush Mail", "19","https://www.hushmail.com", R.drawable.hushmailnew, false));
        mailProviders.add(new MailProvider("iiNet Mail", "20","https://help.iinet.net.au/iinet-email-messaging-company", R.drawable.iinetnew, false));
        mailProviders.add(new MailProvider("Sapo Mail", "21","https://mail.sapo.pt", R.drawable.saponew, false));
        mailProviders.add(new MailProvider("vadafone.de", "22","https://www.vodafone.de", R.drawable.vadafonenew, false));
        mailProviders.add(new MailProvider("BT Mail", "23","https://btmail.com", R.drawable.btnew, false));
        mailProviders.add(new MailProvider("OptusZoo Mail", "24","https://webmail.optusnet.com.au", R.drawable.zoonew, false));
        mailProviders.add(new MailProvider("Online.nl Mail", "25","https://webmail.online.nl", R.drawable.onlinenlnew, false));

        // RecyclerView setup
        providerList.setHasFixedSize(true);
        // The grid uses three columns. setHasFixedSize lets the RecyclerView skip remeasuring
        // itself when the adapter's items change.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        providerList.setLayoutManager(gridLayoutManager);

        adapter = new MailAccountAdapter(mailProviders, this, this);
        providerList.setAdapter(adapter);

        // Moves on only when the store holds at least one selection. This screen is not finished,
        // so it stays in the back stack.
        nextButton.setOnClickListener(v -> {
            if (selectionStore.getAllItems().size() != 0) {
                startActivity(new Intent(PotMail_EAddItem_Activity.this, PotMail_EMainActivity.class));
            } else {
                Toast.makeText(PotMail_EAddItem_Activity.this, "Select at least one email !", Toast.LENGTH_SHORT).show();
            }
        });

        backButton.setOnClickListener(v -> {

            // Behaviour depends on static flags from other screens. If addItemOpened is set, an ad
            // is shown and onBackPressed runs. Else, if a language was just chosen, that flag is
            // cleared and the button acts like next. Otherwise the tap does nothing.
            if (PotMail_EMainActivity.addItemOpened) {
                AdSettings.showAd(this,"PotMail_EAddItem_Activity");

                onBackPressed();
            } else if (PILOUD__LanguageSelectActivity.languageChosen) {
                PILOUD__LanguageSelectActivity.languageChosen = false;
                if (selectionStore.getAllItems().size() != 0) {
                    startActivity(new Intent(PotMail_EAddItem_Activity.this, PotMail_EMainActivity.class));
                } else {
                    Toast.makeText(PotMail_EAddItem_Activity.this, "Select at least one email !", Toast.LENGTH_SHORT).show();
                }
            }
        });
        clearButton.setOnClickListener(v -> {
            // Clearing the text fires afterTextChanged with an empty string, which restores the
            // full list through filterProviders. The keyboard is then hidden.
            searchInput.getText().clear();

            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
        });
        searchInput.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Runs on every layout pass. The keyboard height is the root height minus the
                // bottom of the visible frame. For example, a 2000 px root with the frame ending
                // at 1200 gives 800, which is above 2000 × 0.15 = 300, so the keyboard counts as
                // shown.
                Rect r = new Rect();
                searchInput.getWindowVisibleDisplayFrame(r);
                int screenHeight = searchInput.getRootView().getHeight();
                int keypadHeight = screenHeight - r.bottom;

                if (keypadHeight > screenHeight * 0.15) { // 0.15 = threshold to detect visibility
                    searchInput.setCursorVisible(true);  // Keyboard is shown, make cursor visible
                } else {
                    searchInput.setCursorVisible(false); // Keyboard is hidden, make cursor invisible
                }
            }
        });
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering runs once per edit, after the change has been applied to the text.
                filterProviders(s.toString());
            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the last banner created by loadBannerAd. Earlier banners were already destroyed
        // when they were replaced.
        if (adView != null) {
            adView.destroy();
        }

        PotMail_EMyApplication.firebaseAnalytics.logEvent("PotMail_EAddItem_Activity_onDestroy", new Bundle());

    }

    @Override
    protected void onPause() {
        super.onPause();


        // Each lifecycle callback calls the superclass first, then logs an event named after this
        // activity and the callback.
        PotMail_EMyApplication.firebaseAnalytics.logEvent("PotMail_EAddItem_Activity_onPause", new Bundle());

    }

    @Override
    protected void onResume() {
        super.onResume();


        PotMail_EMyApplication.firebaseAnalytics.logEvent("PotMail_EAddItem_Activity_onResume", new Bundle());

    }

    @Override
    protected void onStart() {
        super.onStart();



        // The start and stop events are logged in the same way as pause and resume.
        PotMail_EMyApplication.firebaseAnalytics.logEvent("PotMail_EAddItem_Activity_onStart", new Bundle());

    }

    @Override
    protected void onStop() {
        super.onStop();



        PotMail_EMyApplication.firebaseAnalytics.logEvent("PotMail_EAddItem_Activity_onStop", new Bundle());

    }

}
