/*
 * Shows thirteen language rows and a native ad slot. Tapping a row marks that row's check, hides
 * the other checks and passes its language code to changeLanguage. Done or Back then opens the
 * next screen and finishes this one. onCreate binds the rows and listeners and calls
 * initViewsAndAds last; that method binds the static ad views, measures the screen, and either
 * shows the native ad already cached in AdConfig or asks loadNativeAd for one. loadNativeAd,
 * showNativeAd and populateNativeAdView share static view fields here and AdConfig's nativeAd,
 * nativeLoaded and nativeLoading, so a request started with one activity can be shown on another.
 */
package com.welmevan.login.emailapp.LIPON_Snap_Player_Language;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.welmevan.login.emailapp.DroppnueeActivity.PotMail_EAddItem_Activity;
import com.welmevan.login.emailapp.DroppnueeActivity.PotMail_ESettings_Activity;
import com.welmevan.login.emailapp.DroppnueeSplashData.PotMail_EMyApplication;
import com.welmevan.login.emailapp.Droppnuee_AddsData.DroppnueeOpenads.PotMail_EAppOpen_ManagerNew;
import com.welmevan.login.emailapp.Droppnuee_AddsData.PotMail_ESplashScreenActivity;
import com.welmevan.login.emailapp.PotMail_EMainActivity;
import com.welmevan.login.emailapp.R;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Locale;

import ads.AdConfig;
import localization.LocaleContextWrapper;

/**
 * Language picker with thirteen rows, each passing a language code to changeLanguage, plus a
 * native ad slot. The ad views and the screen reference are static so that loadNativeAd's
 * callbacks, which can fire after the requesting activity is gone, reach the most recently built
 * screen that is not yet destroyed.
 */
public class PILOUD__LanguageSelectActivity extends AppCompatActivity {
    /**
     * Bound by initViewsAndAds and hidden by showNativeAd each time an ad is placed. It is static
     * so the static showNativeAd can reach it, and onDestroy nulls it only for the screen that
     * bound it.
     */
    static LinearLayout languageList;
    /**
     * Its listener in onCreate records the choice, opens the next screen and finishes this one.
     */
    ImageView doneButton;
    /**
     * One check mark per language. Each row listener shows one of these thirteen and hides the
     * other twelve, so after any row tap exactly one is visible.
     */
    ImageView englishCheck, hindiCheck, spanishCheck, frenchCheck, indonesianCheck, bengaliCheck, chineseCheck, arabicCheck, germanCheck, japaneseCheck, portugueseCheck, russianCheck, urduCheck;
    /**
     * Tappable rows, one per language code. Each click listener resets the other twelve rows to
     * background_zero and then passes its code to changeLanguage.
     */
    RelativeLayout englishRow, hindiRow, spanishRow, frenchRow, indonesianRow, bengaliRow, chineseRow, arabicRow, germanRow, japaneseRow, portugueseRow, russianRow, urduRow;
    /**
     * Latest language screen that is not destroyed. It is set in onCreate, cleared in onDestroy
     * only by that same instance, and read by the ad-loaded callback to choose which activity's
     * inflater builds the ad view.
     */
    public static Activity currentActivity;
    /**
     * Read from the email_isfromsplash extra in onCreate, where a missing extra gives false.
     * onBackPressed opens another screen only when it is true.
     */
    public boolean fromSplash = false;
    /**
     * Name of the private preferences file that onCreate opens.
     */
    public static String prefsName = "MAHELS";
    TextView headingText, subtitleText, promoText, versionText, descriptionText, headerText, buttonText, skipText, nextText, doneText, footerText, adNoticeText, moreText;
    /**
     * Ad containers and frames are static so that the static ad methods reach the views of the
     * live screen. initViewsAndAds binds all four together and onDestroy clears them together, so
     * the loaded callback's null check on the two frames also covers the two containers.
     */
    public static RelativeLayout bigNativeContainer;
    public static FrameLayout bigAdFrame;
    public static RelativeLayout smallNativeContainer;
    static FrameLayout smallAdFrame;
    /**
     * Hidden by showNativeAd once an ad fills a frame. Like the frames, it is null until
     * initViewsAndAds runs.
     */
    public static TextView adLabel;
    /**
     * Set true by the Done listener, which also stores the same choice under check_languagee
     * through AdConfig.
     */
    public static boolean  languageChosen =false ;
    /**
     * Display height in pixels, written by initViewsAndAds and read by populateNativeAdView; it is
     * static because the reader is static. Before the first initViewsAndAds it is 0, and 0 / 5 = 0
     * would fall to the 300 px minimum.
     */
    private static int screenHeight;
    /**
     * Resized in big mode to the same height rule as the ad's media view.
     */
    Space adSpacer;
    /**
     * Locale most recently built by changeLanguage.
     */
    Locale locale;
    /**
     * Fetched in loadNativeAd when a request actually starts.
     */
    public static FirebaseAnalytics analytics;

    String langExtraKey;
    /**
     * Code that changeLanguage treats as already applied. onCreate replaces the "en" default with
     * an intent extra. Nothing updates it after a tap, so only the starting code is ever skipped.
     */
    String selectedLang = "en";

    /**
     * Requests one native ad for adUnitId and, once it loads, shows it in the big or small frame
     * chosen by AdConfig.languageBigNativeShow. Static, so a screen can start the request before the language
     * screen exists.
     */
    public static void loadNativeAd(String adUnitId, Activity activity) {
        Log.d("lanugagenative---", "lang----int");
        // Both flags block a second request: nativeLoading while a request is pending, and
        // nativeLoaded after success, since the loaded callback does not lower nativeLoading.
        // Repeated calls, for example from several initViewsAndAds runs, therefore send at most
        // one request until the failure or click callback lowers the flags.
        if (!AdConfig.nativeLoaded && !AdConfig.nativeLoading) {
            // Raised before the request is built, so a call that arrives while this request is
            // pending returns at once.
            AdConfig.nativeLoading = true;
            analytics = FirebaseAnalytics.getInstance(activity);
            // The loader is built on the activity passed in; for calls from initViewsAndAds that
            // is this language screen.
            AdLoader.Builder builder = new AdLoader.Builder(activity, adUnitId);

            // Network extras for the AdMob adapter. max_ad_content_rating limits the content
            // rating of ads served, using the value held in AdConfig.
            Bundle extras = new Bundle();
            extras.putString("max_ad_content_rating", AdConfig.maxAdContentRating);

            AdRequest adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras).build();

            // The loaded and failure listeners run after this method returns. They read the static
            // frames, containers and currentActivity as they are at that moment, not as they were
            // when the request was made.
            builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd nativeAd) {

                    Log.d("lanugagenative---", "lang----loaded");

                    // adReady and nativeLoaded go up together. nativeLoading stays true, and with
                    // nativeLoaded set it keeps the guard above closed until a failure or a click
                    // lowers the flags.
                    AdConfig.adReady = true;

                    Log.e("lang---", "loaded");
                    // Store the reference to the loaded NativeAd
                    AdConfig.nativeLoaded = true;
                    // The new ad replaces whatever was cached. showNativeAd reads this field
                    // rather than the callback's parameter, so it must be set before either show
                    // call below.
                    AdConfig.nativeAd = nativeAd;

                    // The frames are static and only set by initViewsAndAds, so when no language
                    // screen has been built yet, or the last one is destroyed, the ad is only cached
                    // in AdConfig and shown later by whichever screen runs initViewsAndAds next.
                    if (bigAdFrame != null && smallAdFrame != null) {
                        // Fall back to the language screen only when the requesting activity is finishing
                        if (!activity.isFinishing() || currentActivity == null || currentActivity.isFinishing()) {
                            if (AdConfig.languageBigNativeShow.equals("yes")) {
                                // The container is made visible here because initViewsAndAds only
                                // shows a container when an ad is already cached at that time.
                                bigNativeContainer.setVisibility(View.VISIBLE);
                                showNativeAd(activity,bigAdFrame);
                            } else {
                                smallNativeContainer.setVisibility(View.VISIBLE);
                                showNativeAd(activity,smallAdFrame);
                            }
                        } else {
                            // Show the appropriate ad frame
                            if (AdConfig.languageBigNativeShow.equals("yes")) {
                                // Same choice of container and frame as above, but the live
                                // language screen's inflater builds the ad view.
                                bigNativeContainer.setVisibility(View.VISIBLE);
                                showNativeAd(currentActivity,bigAdFrame);
                            } else {
                                smallNativeContainer.setVisibility(View.VISIBLE);
                                showNativeAd(currentActivity,smallAdFrame);
                            }
                        }
                    }
                }
            }).withAdListener(new AdListener() {

                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    // The parent implementation runs first; the cleanup below then clears the
                    // cached ad and lowers the flags.
                    super.onAdFailedToLoad(error);

                    Log.d("lanugagenative---", "lang----failed");

                    // This override hides both containers, when a language screen has bound them,
                    // and lowers all three AdConfig flags, so the next initViewsAndAds with ads
                    // enabled sends a new request.
                    if (bigNativeContainer != null && smallNativeContainer != null) {
                        bigNativeContainer.setVisibility(View.GONE);
                        smallNativeContainer.setVisibility(View.GONE);
                    }
                    Log.e("google_ads--", "big_native_ad_failed" + error);
                    AdConfig.nativeLoaded = false;
                    AdConfig.nativeAd = null;
                    AdConfig.nativeLoading = false;
                }


                @Override
                public void onAdClicked() {
                    // A clicked ad is dropped from the cache and both flags are lowered. The next
                    // initViewsAndAds with ads enabled then requests a fresh ad instead of showing
                    // the clicked one again.
                    super.onAdClicked();
                    Log.e("google_ads--", "big_native_ad_click");
                    AdConfig.nativeLoaded = false;
                    AdConfig.nativeLoading = false;
                    AdConfig.nativeAd = null;
                    // Also raises the app-open manager's skipAppOpenAd flag; what that flag
                    // changes is decided in that class.
                    PotMail_EAppOpen_ManagerNew.skipAppOpenAd = true;
                }
            })
                    .build().loadAd(adRequest);
        }
    }

    /**
     * Fills an inflated NativeAdView from nativeAd. It assigns the asset views by id, sizes the
     * media view in big mode only, and writes each asset or hides its view when the asset is null.
     * It registers the ad last. Here it is called only from showNativeAd, whose inflated layout
     * must contain these ids, plus R.id.ad_media in big mode.
     */
    public static void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {

        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        // Only this branch looks up and registers a media view, so in small mode the ad has no
        // media view.
        if (AdConfig.languageBigNativeShow.equals("yes")) {
            MediaView mediaView = adView.findViewById(R.id.ad_media);

            ViewGroup.LayoutParams params = mediaView.getLayoutParams();

            // Media height is a fifth of the screen, at least 300 px
            if (screenHeight / 5 > 300) {
                params.height = screenHeight / 5;
            } else {
                params.height = 300;
            }

            params.width = ViewGroup.LayoutParams.MATCH_PARENT;

            mediaView.setLayoutParams(params);

            // The media view's child is added by the SDK rather than by this code, so it is
            // adjusted when it arrives. Children that are not ImageViews are left as they are.
            mediaView.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                @Override
                public void onChildViewAdded(View parent, View child) {
                    // Let image media keep its aspect ratio
                    if (child instanceof ImageView) {
                        ImageView mediaImage = (ImageView) child;
                        mediaImage.setAdjustViewBounds(true);
                    }
                }

                // Removal needs nothing undone, because the only change was made on the removed
                // child.
                @Override
                public void onChildViewRemoved(View parent, View child) {
                }
            });

            adView.setMediaView(mediaView);
        }
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));

        // Set the app icon.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // Set the headline.
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // Set the ad body.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        // Set the call-to-action button text.
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        // Registration comes after every asset view is assigned and filled, so the view the ad is
        // registered with already holds all of them.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Inflates the big or small ad layout with activity's inflater, fills it from the cached
     * AdConfig.nativeAd and puts it in adFrame, replacing any earlier ad. It needs initViewsAndAds
     * to have bound languageList and adLabel, and it needs a cached ad. Its callers here either
     * check the cache first or run from the loaded callback just after the ad is stored.
     */
    public static void showNativeAd(Activity activity,FrameLayout adFrame) {

        Log.d("lanugagenative---", "lang----show");

        // These are static fields used from a static method, so they must still be bound; after
        // onDestroy of their screen they are null.
        languageList.setVisibility(View.GONE);
        adLabel.setVisibility(View.GONE);

        // The flag is read again here. populateNativeAdView reads the same flag, so the inflated
        // layout and the media handling stay in step.
        boolean bigMode = AdConfig.languageBigNativeShow.equals("yes");


        // Inflate the appropriate layout
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(
                bigMode ? R.layout.tall_native_ad_layout : R.layout.small_native_ad_layout,
                null);

        // Populate the ad view
        populateNativeAdView(AdConfig.nativeAd, adView);

        // Add the native ad view to the frame
        adFrame.removeAllViews();
        // removeAllViews runs first, so showing a second time swaps the ad instead of stacking
        // two. The view was inflated with a null parent, so its root layout_ attributes are not
        // applied and the frame's default layout parameters are used.
        adFrame.addView(adView);


    }




    /**
     * Applies a language code to the resources of a context returned by LocaleContextWrapper.wrap
     * by setting that configuration's locale and pushing it back with updateConfiguration. It does
     * not record the code in selectedLang, recreate the screen or reload any text, so visible
     * strings change only when resources are loaded again. It is called by the row taps and by
     * onBackPressed's switch to "en".
     */
    public void changeLanguage(String lang) {
        // Example: opened with selectedLang "en", a tap on English returns here at once. Tapping
        // Hindi twice applies "hi" twice, because selectedLang stays "en". If selectedLang is
        // null, equals is false and every tap applies.
        if (lang.equals(selectedLang)) return;

        Context context = LocaleContextWrapper.wrap(PILOUD__LanguageSelectActivity.this, lang);
        // Built from a language only, with no country, so codes such as "pt" and "zh" carry no
        // region.
        locale = new Locale(lang);

        Resources resources = context.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // The configuration and the metrics come from the same Resources, so updateConfiguration
        // keeps the current display metrics and changes only the locale.
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, displayMetrics);

    }

    /**
     * Binds the static ad views to this screen and stores the display height. When
     * languageNativeAdShow is "yes" it either shows the cached ad at once or starts a request;
     * with any other value the ad slot is left as the layout sets it. It must run before
     * showNativeAd can work, and onCreate calls it last, after every listener is set.
     */
    public void initViewsAndAds() {
        // Rebinding these statics makes this instance the one the loaded callback fills. It
        // replaces the views of any earlier language screen, which is why onDestroy checks which
        // screen still holds them.
        bigNativeContainer = findViewById(R.id.big_native_frame);
        adSpacer = findViewById(R.id.bigSpacer);
        adLabel = findViewById(R.id.ad_label);
        bigAdFrame = findViewById(R.id.big_ad_frame);
        smallNativeContainer = findViewById(R.id.small_native_container);
        languageList = findViewById(R.id.languageList);
        smallAdFrame = findViewById(R.id.small_ad_frame);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        // getMetrics fills heightPixels with the display height in pixels. The big branch here and
        // populateNativeAdView both compare screenHeight / 5 against 300.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;

        if (AdConfig.languageNativeAdShow.equals("yes")) {
            // languageBigNativeShow picks the unit id, container and frame together here, but the
            // loaded callback reads the flag again when the ad arrives, so the frame used follows
            // the flag's value at that moment.
            if (AdConfig.languageBigNativeShow.equals("yes")) {
                // Sized before the ad is shown or requested, using the same rule as the media view
                // in populateNativeAdView.
                ViewGroup.LayoutParams params = adSpacer.getLayoutParams();

                // Spacer height is a fifth of the screen, at least 300 px
                if (screenHeight / 5 > 300) {
                    params.height = screenHeight / 5;
                } else {
                    params.height = 300;
                }

                params.width = ViewGroup.LayoutParams.MATCH_PARENT;

                adSpacer.setLayoutParams(params);

                // A cached ad is shown at once with this screen's inflater. Otherwise a request is
                // sent only if none is pending; a pending request will still show here through the
                // loaded callback, because the frames were just bound.
                if (AdConfig.nativeAd != null && AdConfig.nativeLoaded) {
                    bigNativeContainer.setVisibility(View.VISIBLE);

                    Log.e("google_ads--", "Show_big_native_ads  ");
                    showNativeAd(PILOUD__LanguageSelectActivity.this,bigAdFrame);

                } else if (!AdConfig.nativeLoading) {
                    // The big and small branches request different ad unit ids,
                    // languageNativeBigNativeId and languageNativeBannerId.
                    loadNativeAd(AdConfig.languageNativeBigNativeId, this);
                }
            } else {
                // Same steps as the big branch, but with the small container and frame and no
                // spacer sizing.
                if (AdConfig.nativeAd != null && AdConfig.nativeLoaded) {
                    smallNativeContainer.setVisibility(View.VISIBLE);

                    Log.e("google_ads--", "Show_small_native_ads  ");
                    showNativeAd(PILOUD__LanguageSelectActivity.this,smallAdFrame);
                } else if (!AdConfig.nativeLoading) {
                    loadNativeAd(AdConfig.languageNativeBannerId, this);
                }
            }
        }


    }
    @Override
    protected void attachBaseContext(Context context) {
        // The wrapped context is attached before onCreate, so setContentView and every resource
        // lookup on this screen use the context that LocaleContextWrapper.applyLocale returns.
        super.attachBaseContext(LocaleContextWrapper.applyLocale(context));
    }

    @Override
    public void onBackPressed() {
        // In the splash flow, Back does one of two things. If the splash screen's launchedMain
        // flag is set, it clears the flag and goes back normally. Otherwise it applies "en" and
        // opens the add-item screen marked as coming from the splash. Outside that flow nothing is
        // opened.
        if (fromSplash) {
            if (PotMail_ESplashScreenActivity.launchedMain) {
                // The flag is cleared before going back, so a later visit from the splash takes
                // the other branch unless the splash sets it again.
                PotMail_ESplashScreenActivity.launchedMain = false;
                super.onBackPressed();
            } else {
                // Resets the resources to "en" before leaving, unless selectedLang is already
                // "en", in which case changeLanguage returns without a change.
                changeLanguage("en");
                startActivity(new Intent(this, PotMail_EAddItem_Activity.class).putExtra("email_isfromsplash", fromSplash));
            }
        }
        // Runs on every path, so Back leaves this screen even when it was not opened from the
        // splash.
        finish();

        // finish only requests the finish and does not stop this method, so the event is still
        // logged.
        PotMail_EMyApplication.firebaseAnalytics.logEvent("PILOUD__LanguageSelectActi_onBackPressed", new Bundle());

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets up the layout and status bar, reads the intent extras, binds the thirteen rows and
        // checks, and attaches the Done and row listeners. It then logs creation and calls
        // initViewsAndAds last, so the ad views are bound from this screen.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_select);
        // Colors the status bar and sets the light status bar flag, which asks the system for dark
        // status icons on versions that support it.
        getWindow().setStatusBarColor(ContextCompat.getColor(this,R.color.statusBarColor));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);


        // Read before any listener exists, so even the first tap is compared against it.
        selectedLang = getIntent().getStringExtra(langExtraKey);
        doneButton = findViewById(R.id.done);
        // Set here so the ad-loaded callback can reach this screen; onDestroy clears it only while
        // it still points here.
        currentActivity = this;
        fromSplash = getIntent().getBooleanExtra("email_isfromsplash", false);
        getSharedPreferences(prefsName, MODE_PRIVATE);
        // Binding must finish before the listeners below are attached, because each listener
        // touches all thirteen checks and rows.
        englishCheck = findViewById(R.id.englishCheck);
        hindiCheck = findViewById(R.id.hindiCheck);
        spanishCheck = findViewById(R.id.spanishCheck);
        frenchCheck = findViewById(R.id.frenchCheck);
        indonesianCheck = findViewById(R.id.indonesianCheck);
        bengaliCheck = findViewById(R.id.bengaliCheck);
        chineseCheck = findViewById(R.id.chineseCheck);
        arabicCheck = findViewById(R.id.arabicCheck);
        germanCheck = findViewById(R.id.germanCheck);
        japaneseCheck = findViewById(R.id.japaneseCheck);
        portugueseCheck = findViewById(R.id.portugueseCheck);
        russianCheck = findViewById(R.id.russianCheck);
        urduCheck = findViewById(R.id.urduCheck);

        englishRow = findViewById(R.id.englishRow);
        hindiRow = findViewById(R.id.hindiRow);
        spanishRow = findViewById(R.id.spanishRow);
        frenchRow = findViewById(R.id.frenchRow);
        indonesianRow = findViewById(R.id.indonesianRow);
        bengaliRow = findViewById(R.id.bengaliRow);
        chineseRow = findViewById(R.id.chineseRow);
        arabicRow = findViewById(R.id.arabicRow);
        germanRow = findViewById(R.id.germanRow);
        japaneseRow = findViewById(R.id.japaneseRow);
        portugueseRow = findViewById(R.id.portugueseRow);
        russianRow = findViewById(R.id.russianRow);
        urduRow = findViewById(R.id.urduRow);

        headingText = findViewById(R.id.headingText);
        descriptionText = findViewById(R.id.descriptionText);
        buttonText = findViewById(R.id.buttonText);
        headerText = findViewById(R.id.headerText);
        subtitleText = findViewById(R.id.subtitleText);
        nextText = findViewById(R.id.nextText);
        skipText = findViewById(R.id.skipText);
        doneText = findViewById(R.id.doneText);
        footerText = findViewById(R.id.footerText);
        adNoticeText = findViewById(R.id.adNoticeText);
        promoText = findViewById(R.id.promoText);
        versionText = findViewById(R.id.versionText);
        moreText = findViewById(R.id.moreText);

        fromSplash = getIntent().getBooleanExtra("email_isfromsplash", false);


        // Done records the choice in the static languageChosen and through AdConfig under
        // check_languagee. It then opens the main screen if the settings screen raised
        // languageChanged, or the add-item screen otherwise, and in both cases finishes this
        // screen.
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                languageChosen = true;
                AdConfig.getInstance().putBoolean(PILOUD__LanguageSelectActivity.this, "check_languagee", true);

                // languageChanged is cleared before the main screen starts, so a later Done takes
                // the add-item path unless the settings screen raises the flag again.
                if (PotMail_ESettings_Activity.languageChanged ) {
                    PotMail_ESettings_Activity.languageChanged= false;
                    // FLAG_ACTIVITY_CLEAR_TOP brings an existing main screen instance forward and
                    // closes the activities above it in the task. currentLang carries the code
                    // read back from LocaleContextWrapper.getLanguage.
                    startActivity(new Intent(PILOUD__LanguageSelectActivity.this, PotMail_EMainActivity.class).putExtra("currentLang", LocaleContextWrapper.getLanguage(PILOUD__LanguageSelectActivity.this)).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                } else {
                    // The add-item screen gets the same currentLang extra but no flags, so it
                    // starts as a new entry on the task.
                    startActivity(new Intent(PILOUD__LanguageSelectActivity.this, PotMail_EAddItem_Activity.class).putExtra("currentLang", LocaleContextWrapper.getLanguage(PILOUD__LanguageSelectActivity.this)));

                }

                Log.e("Firebase_ads_Demo--", "language_done_click");
                // Finishing after the next screen starts removes this screen from the back stack.
                finish();
            }
        });

        // All thirteen row listeners follow one pattern. The tapped language's check gets
        // select_background, the other twelve rows get background_zero, only that language's check
        // is shown, and its code goes to changeLanguage. The tapped row's own background is left
        // as it is.
        englishRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                englishCheck.setBackground( getResources().getDrawable(R.drawable.select_background));
                hindiRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                spanishRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                frenchRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                indonesianRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                bengaliRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                chineseRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                arabicRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                germanRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                japaneseRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                portugueseRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                russianRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                urduRow.setBackground( getResources().getDrawable(R.drawable.background_zero));

                englishCheck.setVisibility(View.VISIBLE);
                bengaliCheck.setVisibility(View.GONE);
                hindiCheck.setVisibility(View.GONE);
                indonesianCheck.setVisibility(View.GONE);
                spanishCheck.setVisibility(View.GONE);
                frenchCheck.setVisibility(View.GONE);
                chineseCheck.setVisibility(View.GONE);
                arabicCheck.setVisibility(View.GONE);
                germanCheck.setVisibility(View.GONE);
                japaneseCheck.setVisibility(View.GONE);
                portugueseCheck.setVisibility(View.GONE);
                russianCheck.setVisibility(View.GONE);
                urduCheck.setVisibility(View.GONE);
                // English applies "en", which is skipped when selectedLang is already "en".
                changeLanguage("en");
            }
        });

        hindiRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                englishRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                hindiCheck.setBackground( getResources().getDrawable(R.drawable.select_background));
                spanishRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                frenchRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                indonesianRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                bengaliRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                chineseRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                arabicRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                germanRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                japaneseRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                portugueseRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                russianRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                urduRow.setBackground( getResources().getDrawable(R.drawable.background_zero));


                hindiCheck.setVisibility(View.VISIBLE);
                englishCheck.setVisibility(View.GONE);
                bengaliCheck.setVisibility(View.GONE);
                indonesianCheck.setVisibility(View.GONE);
                spanishCheck.setVisibility(View.GONE);
                frenchCheck.setVisibility(View.GONE);
                chineseCheck.setVisibility(View.GONE);
                arabicCheck.setVisibility(View.GONE);
                germanCheck.setVisibility(View.GONE);
                japaneseCheck.setVisibility(View.GONE);
                portugueseCheck.setVisibility(View.GONE);
                russianCheck.setVisibility(View.GONE);
                urduCheck.setVisibility(View.GONE);
                // Hindi applies code "hi".
                changeLanguage("hi");
            }
        });

        spanishRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                englishRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                hindiRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                spanishCheck.setBackground( getResources().getDrawable(R.drawable.select_background));
                frenchRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                indonesianRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                bengaliRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                chineseRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                arabicRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                germanRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                japaneseRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                portugueseRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                russianRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                urduRow.setBackground( getResources().getDrawable(R.drawable.background_zero));

                spanishCheck.setVisibility(View.VISIBLE);
                englishCheck.setVisibility(View.GONE);
                bengaliCheck.setVisibility(View.GONE);
                indonesianCheck.setVisibility(View.GONE);
                hindiCheck.setVisibility(View.GONE);
                frenchCheck.setVisibility(View.GONE);
                chineseCheck.setVisibility(View.GONE);
                arabicCheck.setVisibility(View.GONE);
                germanCheck.setVisibility(View.GONE);
                japaneseCheck.setVisibility(View.GONE);
                portugueseCheck.setVisibility(View.GONE);
                russianCheck.setVisibility(View.GONE);
                urduCheck.setVisibility(View.GONE);
                // Spanish applies code "es".
                changeLanguage("es");
            }
        });

        frenchRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                englishRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                hindiRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                spanishRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                frenchCheck.setBackground( getResources().getDrawable(R.drawable.select_background));
                indonesianRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                bengaliRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                chineseRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                arabicRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                germanRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                japaneseRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                portugueseRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                russianRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                urduRow.setBackground( getResources().getDrawable(R.drawable.background_zero));

                frenchCheck.setVisibility(View.VISIBLE);
                englishCheck.setVisibility(View.GONE);
                bengaliCheck.setVisibility(View.GONE);
                indonesianCheck.setVisibility(View.GONE);
                hindiCheck.setVisibility(View.GONE);
                spanishCheck.setVisibility(View.GONE);
                chineseCheck.setVisibility(View.GONE);
                arabicCheck.setVisibility(View.GONE);
                germanCheck.setVisibility(View.GONE);
                japaneseCheck.setVisibility(View.GONE);
                portugueseCheck.setVisibility(View.GONE);
                russianCheck.setVisibility(View.GONE);
                urduCheck.setVisibility(View.GONE);
                // French applies code "fr".
                changeLanguage("fr");
            }
        });

        indonesianRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                englishRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                hindiRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                spanishRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                frenchRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                indonesianCheck.setBackground( getResources().getDrawable(R.drawable.select_background));
                bengaliRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                chineseRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                arabicRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                germanRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                japaneseRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                portugueseRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                russianRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                urduRow.setBackground( getResources().getDrawable(R.drawable.background_zero));

                indonesianCheck.setVisibility(View.VISIBLE);
                englishCheck.setVisibility(View.GONE);
                bengaliCheck.setVisibility(View.GONE);
                chineseCheck.setVisibility(View.GONE);
                hindiCheck.setVisibility(View.GONE);
                spanishCheck.setVisibility(View.GONE);
                frenchCheck.setVisibility(View.GONE);
                arabicCheck.setVisibility(View.GONE);
                germanCheck.setVisibility(View.GONE);
                japaneseCheck.setVisibility(View.GONE);
                portugueseCheck.setVisibility(View.GONE);
                russianCheck.setVisibility(View.GONE);
                urduCheck.setVisibility(View.GONE);
                // Indonesian applies "in", the older ISO 639 code that java.util.Locale has
                // traditionally used for that language, rather than "id".
                changeLanguage("in");
            }
        });

        bengaliRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                englishRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                hindiRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                spanishRow.setBackground(  getResources().getDrawable(R.drawable.background_zero));
                frenchRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                indonesianRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                bengaliCheck.setBackground( getResources().getDrawable(R.drawable.select_background));
                chineseRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                arabicRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                germanRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                japaneseRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                portugueseRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                russianRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                urduRow.setBackground( getResources().getDrawable(R.drawable.background_zero));

                bengaliCheck.setVisibility(View.VISIBLE);
                englishCheck.setVisibility(View.GONE);
                indonesianCheck.setVisibility(View.GONE);
                hindiCheck.setVisibility(View.GONE);
                spanishCheck.setVisibility(View.GONE);
                frenchCheck.setVisibility(View.GONE);
                chineseCheck.setVisibility(View.GONE);
                arabicCheck.setVisibility(View.GONE);
                germanCheck.setVisibility(View.GONE);
                japaneseCheck.setVisibility(View.GONE);
                portugueseCheck.setVisibility(View.GONE);
                russianCheck.setVisibility(View.GONE);
                urduCheck.setVisibility(View.GONE);
                // Bengali applies code "bn".
                changeLanguage("bn");
            }
        });

        chineseRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                englishRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                hindiRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                spanishRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                frenchRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                indonesianRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                bengaliRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                chineseCheck.setBackground( getResources().getDrawable(R.drawable.select_background));
                arabicRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                germanRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                japaneseRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                portugueseRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                russianRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                urduRow.setBackground( getResources().getDrawable(R.drawable.background_zero));

                chineseCheck.setVisibility(View.VISIBLE);
                englishCheck.setVisibility(View.GONE);
                bengaliCheck.setVisibility(View.GONE);
                indonesianCheck.setVisibility(View.GONE);
                hindiCheck.setVisibility(View.GONE);
                spanishCheck.setVisibility(View.GONE);
                frenchCheck.setVisibility(View.GONE);
                arabicCheck.setVisibility(View.GONE);
                germanCheck.setVisibility(View.GONE);
                japaneseCheck.setVisibility(View.GONE);
                portugueseCheck.setVisibility(View.GONE);
                russianCheck.setVisibility(View.GONE);
                urduCheck.setVisibility(View.GONE);
                // Chinese applies "zh" alone, with no region or script, so Locale gets a bare
                // language.
                changeLanguage("zh");
            }
        });

        arabicRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                englishRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                hindiRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                spanishRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                frenchRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                indonesianRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                bengaliRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                chineseRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                arabicCheck.setBackground( getResources().getDrawable(R.drawable.select_background));
                germanRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                japaneseRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                portugueseRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                russianRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                urduRow.setBackground( getResources().getDrawable(R.drawable.background_zero));

                arabicCheck.setVisibility(View.VISIBLE);
                englishCheck.setVisibility(View.GONE);
                bengaliCheck.setVisibility(View.GONE);
                indonesianCheck.setVisibility(View.GONE);
                hindiCheck.setVisibility(View.GONE);
                spanishCheck.setVisibility(View.GONE);
                frenchCheck.setVisibility(View.GONE);
                chineseCheck.setVisibility(View.GONE);
                germanCheck.setVisibility(View.GONE);
                japaneseCheck.setVisibility(View.GONE);
                portugueseCheck.setVisibility(View.GONE);
                russianCheck.setVisibility(View.GONE);
                urduCheck.setVisibility(View.GONE);
                // Arabic applies code "ar".
                changeLanguage("ar");
            }
        });

        germanRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                englishRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                hindiRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                spanishRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                frenchRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                indonesianRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                bengaliRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                chineseRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                arabicRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                germanCheck.setBackground( getResources().getDrawable(R.drawable.select_background));
                japaneseRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                portugueseRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                russianRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                urduRow.setBackground( getResources().getDrawable(R.drawable.background_zero));

                germanCheck.setVisibility(View.VISIBLE);
                englishCheck.setVisibility(View.GONE);
                bengaliCheck.setVisibility(View.GONE);
                indonesianCheck.setVisibility(View.GONE);
                hindiCheck.setVisibility(View.GONE);
                spanishCheck.setVisibility(View.GONE);
                frenchCheck.setVisibility(View.GONE);
                chineseCheck.setVisibility(View.GONE);
                arabicCheck.setVisibility(View.GONE);
                japaneseCheck.setVisibility(View.GONE);
                portugueseCheck.setVisibility(View.GONE);
                russianCheck.setVisibility(View.GONE);
                urduCheck.setVisibility(View.GONE);
                // German applies code "de".
                changeLanguage("de");
            }
        });

        japaneseRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                englishRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                hindiRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                spanishRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                frenchRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                indonesianRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                bengaliRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                chineseRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                arabicRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                germanRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                japaneseCheck.setBackground( getResources().getDrawable(R.drawable.select_background));
                portugueseRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                russianRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                urduRow.setBackground( getResources().getDrawable(R.drawable.background_zero));


                japaneseCheck.setVisibility(View.VISIBLE);
                englishCheck.setVisibility(View.GONE);
                bengaliCheck.setVisibility(View.GONE);
                indonesianCheck.setVisibility(View.GONE);
                hindiCheck.setVisibility(View.GONE);
                spanishCheck.setVisibility(View.GONE);
                frenchCheck.setVisibility(View.GONE);
                chineseCheck.setVisibility(View.GONE);
                arabicCheck.setVisibility(View.GONE);
                germanCheck.setVisibility(View.GONE);
                portugueseCheck.setVisibility(View.GONE);
                russianCheck.setVisibility(View.GONE);
                urduCheck.setVisibility(View.GONE);
                // Japanese applies code "ja".
                changeLanguage("ja");
            }
        });

        portugueseRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                englishRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                hindiRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                spanishRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                frenchRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                indonesianRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                bengaliRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                chineseRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                arabicRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                germanRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                japaneseRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                portugueseCheck.setBackground( getResources().getDrawable(R.drawable.select_background));
                russianRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                urduRow.setBackground( getResources().getDrawable(R.drawable.background_zero));

                portugueseCheck.setVisibility(View.VISIBLE);
                englishCheck.setVisibility(View.GONE);
                bengaliCheck.setVisibility(View.GONE);
                indonesianCheck.setVisibility(View.GONE);
                hindiCheck.setVisibility(View.GONE);
                spanishCheck.setVisibility(View.GONE);
                frenchCheck.setVisibility(View.GONE);
                chineseCheck.setVisibility(View.GONE);
                arabicCheck.setVisibility(View.GONE);
                germanCheck.setVisibility(View.GONE);
                japaneseCheck.setVisibility(View.GONE);
                russianCheck.setVisibility(View.GONE);
                urduCheck.setVisibility(View.GONE);
                // Portuguese applies "pt", with no region.
                changeLanguage("pt");
            }
        });

        russianRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                englishRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                hindiRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                spanishRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                frenchRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                indonesianRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                bengaliRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                chineseRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                arabicRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                germanRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                japaneseRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                portugueseRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                russianCheck.setBackground( getResources().getDrawable(R.drawable.select_background));
                urduRow.setBackground( getResources().getDrawable(R.drawable.background_zero));

                russianCheck.setVisibility(View.VISIBLE);
                englishCheck.setVisibility(View.GONE);
                bengaliCheck.setVisibility(View.GONE);
                indonesianCheck.setVisibility(View.GONE);
                hindiCheck.setVisibility(View.GONE);
                spanishCheck.setVisibility(View.GONE);
                frenchCheck.setVisibility(View.GONE);
                chineseCheck.setVisibility(View.GONE);
                arabicCheck.setVisibility(View.GONE);
                germanCheck.setVisibility(View.GONE);
                japaneseCheck.setVisibility(View.GONE);
                portugueseCheck.setVisibility(View.GONE);
                urduCheck.setVisibility(View.GONE);
                // Russian applies code "ru".
                changeLanguage("ru");
            }
        });

        urduRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                englishRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                hindiRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                spanishRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                frenchRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                indonesianRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                bengaliRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                chineseRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                arabicRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                germanRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                japaneseRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                portugueseRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                russianRow.setBackground( getResources().getDrawable(R.drawable.background_zero));
                urduCheck.setBackground( getResources().getDrawable(R.drawable.select_background));

                urduCheck.setVisibility(View.VISIBLE);
                englishCheck.setVisibility(View.GONE);
                bengaliCheck.setVisibility(View.GONE);
                indonesianCheck.setVisibility(View.GONE);
                hindiCheck.setVisibility(View.GONE);
                spanishCheck.setVisibility(View.GONE);
                frenchCheck.setVisibility(View.GONE);
                chineseCheck.setVisibility(View.GONE);
                arabicCheck.setVisibility(View.GONE);
                germanCheck.setVisibility(View.GONE);
                japaneseCheck.setVisibility(View.GONE);
                portugueseCheck.setVisibility(View.GONE);
                russianCheck.setVisibility(View.GONE);
                // Urdu applies code "ur", the last of the thirteen rows.
                changeLanguage("ur");
            }
        });

        // The creation event comes before initViewsAndAds. This method and the lifecycle methods
        // below all log through the application's shared FirebaseAnalytics instance, each with an
        // empty bundle.
        PotMail_EMyApplication.firebaseAnalytics.logEvent("PILOUD__LanguageSelectActivity_OnCreate", new Bundle());
        // Last step: binds the static ad views to this instance, then shows or requests the ad.
        initViewsAndAds();

    }

    @Override
    protected void onDestroy() {
        // super.onDestroy runs first. After the cleanup below, the ad callbacks see null frames
        // and skip showing, while any loaded ad stays cached in AdConfig for the next screen that
        // runs initViewsAndAds.
        super.onDestroy();
        // The static screen and ad views are let go, unless a newer language screen holds them.
        if (currentActivity == this) {
            currentActivity = null;
            languageList = null;
            adLabel = null;
            bigNativeContainer = null;
            bigAdFrame = null;
            smallNativeContainer = null;
            smallAdFrame = null;
        }
        // Logged whether or not this instance still held the static views.
        PotMail_EMyApplication.firebaseAnalytics.logEvent("PILOUD__LanguageSelectActivity_onDestroy", new Bundle());

    }

    @Override
    protected void onPause() {
        // Logs a pause event; no ad or language state changes here.
        super.onPause();
        PotMail_EMyApplication.firebaseAnalytics.logEvent("PILOUD__LanguageSelectActivity_onPause", new Bundle());

    }

    @Override
    protected void onResume() {
        // Logs a resume event; the ad slot is not refreshed on resume, only in initViewsAndAds
        // from onCreate.
        super.onResume();

        PotMail_EMyApplication.firebaseAnalytics.logEvent("PILOUD__LanguageSelectActivity_onResume", new Bundle());

    }

    @Override
    protected void onStart() {
        // Logs a start event and nothing else.
        super.onStart();

        PotMail_EMyApplication.firebaseAnalytics.logEvent("PILOUD__LanguageSelectActivity_onStart", new Bundle());

    }

    @Override
    protected void onStop() {
        // Logs a stop event; the static views stay bound until onDestroy.
        super.onStop();

        PotMail_EMyApplication.firebaseAnalytics.logEvent("PILOUD__LanguageSelectActivity_onStop", new Bundle());

    }

}
