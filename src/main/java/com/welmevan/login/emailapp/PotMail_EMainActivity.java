/*
 * Main screen: it loads the saved items from ItemStore into a three-column grid and narrows that
 * grid as the search text changes. Taps open a web page, the settings screen or the add-item
 * screen. Around this it loads an adaptive banner when enabled and online, and asks Play for an
 * in-app update, offering a restart Snackbar once a flexible download finishes. It also builds an
 * exit bottom sheet, with an optional native ad, that back presses show. onCreate must run first:
 * it sets updateManager, which onDestroy unregisters from, and initExitDialog sets screenHeight
 * before any native ad is sized with it.
 */
package com.welmevan.login.emailapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmevan.login.emailapp.DroppnueeActivity.PotMail_EAddItem_Activity;
import com.welmevan.login.emailapp.DroppnueeActivity.PotMail_ESettings_Activity;
import com.welmevan.login.emailapp.DroppnueeActivity.PotMail_EWebview_Activity;
import com.welmevan.login.emailapp.DroppnueeSplashData.PotMail_EMyApplication;
import com.welmevan.login.emailapp.Droppnuee_AddsData.DroppnueeOpenads.PotMail_EAppOpen_ManagerNew;
import com.welmevan.login.emailapp.Droppnuee_AddsData.DroppnueeOpenads.PotMail_ESplashOpenAds;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import java.util.ArrayList;

import adapter.ItemAdapter;
import ads.AdConfig;
import ads.AdSettings;
import base.BaseActivity;
import listener.NavigationListener;
import localization.LocaleContextWrapper;
import model.ItemModel;
import storage.ItemStore;

public class PotMail_EMainActivity extends BaseActivity implements NavigationListener {
    Activity activity;
    RecyclerView recyclerView;
    LinearLayout settingsButton;
    private ItemStore itemStore;
    ItemAdapter adapter;
    ImageView addButton;
    LinearLayout defaultBar;
    LinearLayout searchBar;
    EditText searchInput;
    ImageView searchButton;
    LinearLayout emptyView;
    ArrayList<Integer> iconIds;
    Space adSpace;
    BottomSheetDialog bottomSheet;
    FrameLayout bannerFrame;
    RelativeLayout topLayout;
    public AdView bannerAd;
    LinearLayout bannerLayout;
    TextView titleText;
    public FrameLayout nativeAdContainer;
    NativeAd exitNativeAd;
    View contentView;
    public static boolean InActivity;
    /**
     * Static list of every stored item; onCreate replaces it with the store's contents and hands
     * the same list to the adapter, while filterItems scans it to build each filtered copy.
     */
    public static ArrayList<ItemModel> allItems;

    public String gMarket = "market://details?id=";

    public String gHttp = "http://play.google.com/store/apps/details?id=";
    /**
     * Set to true just before the add-item screen is started; it is static so it can be read
     * without a reference to this activity.
     */
    public static boolean addItemOpened = false;
    /**
     * Display height in pixels, set in initExitDialog; the ad space and the native media view are
     * sized from one sixth of it.
     */
    public static int screenHeight;
    String languageCode = "en";

    /**
     * Request code passed to startUpdateFlowForResult for the update flow.
     */
    public int updateRequestCode = 111;
    TextView loadingText;
    AppUpdateManager updateManager;


    /**
     * Kept in a field so the very instance registered in initUpdateManager can be unregistered in
     * onDestroy.
     */
    InstallStateUpdatedListener updateListener = state -> onInstallStateChanged(state);

    // Shows a Snackbar whose RESTART action finishes the update.
    private void showUpdateSnackbar() {


        // Anchored to the activity's content view; the action below lets the user apply an update
        // that has already finished downloading.
        Snackbar snackbar = Snackbar.make(
                activity.findViewById(android.R.id.content),
                "App Update Almost done.", Snackbar.LENGTH_LONG);
        snackbar.setAction("RESTART", view1 -> completeUpdate(view1));
        snackbar.setActionTextColor(getResources().getColor(R.color.colorPrimary));
        snackbar.show();
    }

    /**
     * Requests a native ad with the max content rating extra. On success it hides the loading
     * text, destroys the previous ad, and binds the new one into a freshly inflated layout that
     * replaces the container's contents. A failure is only logged, so the loading text stays
     * visible.
     */
    private void loadNativeAd(String adUnitId) {
        Log.e("google_ads--", "adsid  " + adUnitId);

        AdLoader.Builder builder = new AdLoader.Builder(activity, adUnitId);


        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", AdConfig.maxAdContentRating);

        AdRequest request = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();

        builder.forNativeAd(nativeAd -> {
            Log.e("google_ads--", "Big_Native_onNativeAdLoaded");

            loadingText.setVisibility(View.GONE);

            // The ad it replaces in the container is destroyed.
            if (exitNativeAd != null) {
                exitNativeAd.destroy();
            }
            exitNativeAd = nativeAd;

            // Inflated with no parent, so the container's removeAllViews and addView below decide
            // where it sits.
            View adView = getLayoutInflater().inflate(R.layout.ad_unified, null);
            populateNativeAdView(nativeAd, adView.findViewById(R.id.native_ad_view));
            nativeAdContainer.removeAllViews();
            nativeAdContainer.addView(adView);

        }).withAdListener(new AdListener() {
                  @Override
                  public void onAdFailedToLoad(LoadAdError loadAdError) {
                      super.onAdFailedToLoad(loadAdError);
                      Log.e("google_ads--", "Big_Native_onAdFailedToLoad" + loadAdError);

                  }

                  @Override
                  public void onAdClicked() {
                      super.onAdClicked();
                      PotMail_EAppOpen_ManagerNew.skipAppOpenAd = true;
                      Log.e("google_ads--", "Big_Native_onAdClicked");
                      // A click triggers a new request; the clicked ad stays on screen until the
                      // replacement arrives and swaps in.
                      loadNativeAd(AdConfig.exitNativeAdId);
                  }
              }


        ).build().loadAd(request);
    }

    /**
     * Binds each asset of the ad to its child view and sizes the media view. Missing assets hide
     * their views rather than showing empty text.
     */
    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        // Register the views that show the ad's assets.

        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ViewGroup.LayoutParams layoutParams = mediaView.getLayoutParams();
        // Height is one sixth of the screen with a floor of 250 px. For example, 1920 px gives
        // 320, while 1280 px gives 213 and so uses 250; if screenHeight were still 0 the floor
        // applies.
        if (screenHeight / 6 > 250) {
            layoutParams.height = screenHeight / 6;
        } else {
            layoutParams.height = 250;
        }
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mediaView.setLayoutParams(layoutParams);
        adView.setMediaView(mediaView);

        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));

        // The icon is GONE so its space collapses, while a missing body or button below is only
        // INVISIBLE and keeps its space in the layout.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }


        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        // Assign native ad object to the native view.

        adView.setNativeAd(nativeAd);

    }

    /**
     * Case-insensitive substring match on item names, in allItems order. An empty query matches
     * every item, because contains("") is true, so clearing the search restores the full list. For
     * example, "MAIL" matches "Gmail" and "Hotmail". An empty result shows emptyView instead of
     * leaving a blank grid.
     */
    private void filterItems(String query) {
        ArrayList<ItemModel> filteredItems = new ArrayList<>();
        for (ItemModel item : allItems) {
            if (item.getName().toLowerCase().contains(query.toLowerCase())) {
                filteredItems.add(item);
            }
        }
        adapter.updateList(filteredItems);
        if (filteredItems.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Width in dp for an anchored adaptive banner in the current orientation.
     */
    private AdSize getAdSize() {
        // Use the banner container's width, in dp, for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = bannerLayout.getWidth();

        // If the container hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Pixels are divided by density and truncated. For example, 1080 px at density 2.75 gives
        // 392 dp.
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    // Starts the update flow when an update can be installed.
    private void startUpdate(AppUpdateInfo updateInfo) {
        if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && (updateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) || updateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE))) {
            try {
                // The flexible flow when it is allowed, else the immediate one.
                updateManager.startUpdateFlowForResult(updateInfo, this,
                        AppUpdateOptions.newBuilder(updateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) ? AppUpdateType.FLEXIBLE : AppUpdateType.IMMEDIATE).setAllowAssetPackDeletion(true).build(), updateRequestCode);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    // Action of the Snackbar's RESTART button.
    private void completeUpdate(View v) {
        // Installs the downloaded flexible update; for that flow the install does not start
        // without this call.
        updateManager.completeUpdate();

    }

    // Offers the restart once the update is downloaded.
    private void onInstallStateChanged(InstallState state) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            showUpdateSnackbar();
        }
    }

    /**
     * The info request is asynchronous and leads to startUpdate on success. The install listener
     * is registered at once, so it is already in place when a flexible download started from
     * startUpdate reports its progress.
     */
    public void initUpdateManager() {
        updateManager = AppUpdateManagerFactory.create(this);
        updateManager.getAppUpdateInfo().addOnSuccessListener(result -> startUpdate(result));

        updateManager.registerListener(updateListener);
    }

    /**
     * Destroys any previous banner and creates a new AdView sized by getAdSize, then loads it.
     * Only on success is the frame made visible and the target layout's contents swapped for the
     * new view. A failure is only logged and leaves the frame as it was.
     */
    public void loadBannerAd(Context context, String AdsId, LinearLayout layout) {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        bannerAd = new AdView(context);
        bannerAd.setAdUnitId(AdsId);



        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", AdConfig.maxAdContentRating);

        AdRequest request = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();

        // The size is computed when the request is made, so it uses the container width at that
        // moment, or the screen width if the container has no width yet.
        bannerAd.setAdSize(getAdSize());


        bannerAd.loadAd(request);

        bannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.e("google_ads--", "Banner_onAdFailedToLoad" + loadAdError);
            }

            @Override
            public void onAdLoaded() {
                bannerFrame.setVisibility(View.VISIBLE);

                Log.e("google_ads--", "Banner_onAdLoaded");
                layout.removeAllViews();
                layout.addView(bannerAd);
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                Log.e("google_ads--", "Banner_onAdClicked");
                PotMail_EAppOpen_ManagerNew.skipAppOpenAd = true;
                // The reload destroys the old AdView and puts a new one in bannerAd. The old view
                // stays in the layout until the new one is added.
                loadBannerAd(context, AdConfig.mainBannerAdId, layout);
            }
        });
    }

    /**
     * Shows the sheet only when it has been built and is not already on screen, and sets the
     * static skipAppOpenAd flag first.
     */
    public void showExitDialog() {
        if (bottomSheet != null && !bottomSheet.isShowing()) {
            PotMail_EAppOpen_ManagerNew.skipAppOpenAd = true;
            bottomSheet.show();
        }
    }

    /**
     * Builds the exit sheet from one of two layouts chosen by whether exitDialogAdShow equals
     * "yes". The ad variant has a single exit button, a spacer one sixth of the screen tall and a
     * native ad; the plain variant has exit and stay buttons. Both exit buttons clear the static
     * app-open ad, finish every activity in the task and end the process.
     */
    public void initExitDialog() {
        bottomSheet = new BottomSheetDialog(PotMail_EMainActivity.this, R.style.ExitApp);
        if (AdConfig.exitDialogAdShow.equals("yes")) {
            contentView = getLayoutInflater().inflate(R.layout.activity_exit_app_native, null);
        } else {
            contentView = getLayoutInflater().inflate(R.layout.activity_exit_app, null);
        }

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // Must be set before loadNativeAd below, because populateNativeAdView sizes the media view
        // from it.
        screenHeight = displaymetrics.heightPixels;
        bottomSheet.setContentView(contentView);

        bottomSheet.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bottomSheet.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back dismisses the sheet, but a touch outside it does not (next lines).
        bottomSheet.setCancelable(true);
        topLayout = contentView.findViewById(R.id.topLayout);
        nativeAdContainer = contentView.findViewById(R.id.nativeAdContainer);
        bottomSheet.setCanceledOnTouchOutside(false);
        if (AdConfig.exitDialogAdShow.equals("yes")) {

            TextView exitBtn = contentView.findViewById(R.id.exitBtn);

            adSpace = contentView.findViewById(R.id.adSpace);
            loadingText = contentView.findViewById(R.id.loading_text);

            exitBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomSheet.dismiss();
                    PotMail_ESplashOpenAds.appOpenAd = null;
                    // finishAffinity closes this task's activities, and System.exit(0) then ends
                    // the process itself.
                    finishAffinity();
                    System.exit(0);

                }
            });

            ViewGroup.LayoutParams layoutParams = adSpace.getLayoutParams();
            // One sixth of the screen height, for example 320 px on a 1920 px display; unlike the
            // media view, it has no 250 px floor.
            layoutParams.height = screenHeight / 6;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            adSpace.setLayoutParams(layoutParams);
            loadNativeAd(AdConfig.exitNativeAdId);
        } else {

            FrameLayout exitBtn = contentView.findViewById(R.id.exit);
            FrameLayout stay = contentView.findViewById(R.id.stay);

            exitBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomSheet.dismiss();
                    PotMail_ESplashOpenAds.appOpenAd = null;
                    finishAffinity();
                    System.exit(0);
                }
            });
            stay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomSheet.dismiss();

                }
            });
        }




    }
    @Override
    public void openSite(String name , String webLink , int pos) {
        Intent intent = new Intent(this, PotMail_EWebview_Activity.class);
        intent.putExtra("sideName", name);
        intent.putExtra("sidePos",pos);
        intent.putExtra("url" , webLink);
        startActivity(intent);

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with the chosen locale before any resources are read, so the
        // layouts inflate in that language.
        super.attachBaseContext(LocaleContextWrapper.applyLocale(newBase));
    }


    @Override
    public void onBackPressed() {

        PotMail_EMyApplication.firebaseAnalytics.logEvent("PotMail_EMainActivity_onBackPressed", new Bundle());
        showExitDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: views are looked up before use, updateManager is created before
        // onDestroy can need it, and the exit sheet is built before Back can show it.
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.theme_bg));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.activity_main);

        bannerLayout = findViewById(R.id.bannerLayout);
        titleText = this.findViewById(R.id.titleText);
        bannerFrame = findViewById(R.id.bannerFrame);
        // The banner is requested only when the config switch equals "yes" and a network is
        // available.
        if (AdConfig.mainActBanner.equals("yes") && AdConfig.isOnline(this)) {
            loadBannerAd(this, AdConfig.mainBannerAdId, bannerLayout);
        }
        if (!AdConfig.initialized) {
            AdSettings.init(this);
        }
        PotMail_EMyApplication.firebaseAnalytics.logEvent("PotMail_EMainActivity_onCreate", new Bundle());
        activity = PotMail_EMainActivity.this;
        // Immediately replaced by the store's list below; the adapter is given that store list.
        allItems = new ArrayList<>();
        iconIds = new ArrayList<>();
        itemStore = new ItemStore(this);
        recyclerView = this.findViewById(R.id.recyclerView);
        settingsButton = findViewById(R.id.settings);
        addButton = findViewById(R.id.addItem);
        defaultBar = findViewById(R.id.default_bar);
        searchBar = findViewById(R.id.search_bar);
        searchInput = findViewById(R.id.search_input);
        searchButton = findViewById(R.id.searchBtn);
        emptyView = findViewById(R.id.emptyView);
        allItems = itemStore.getAllItems();


        // Icon drawables are passed to the adapter in this order, as a parallel list next to the
        // items.
        iconIds.add(R.drawable.gmailnwe);
        iconIds.add(R.drawable.yahoonew);
        iconIds.add(R.drawable.fastmailnew);
        iconIds.add(R.drawable.onemailnew);
        iconIds.add(R.drawable.godaddynew);
        iconIds.add(R.drawable.hotmoutlook);
        iconIds.add(R.drawable.office365new);
        iconIds.add(R.drawable.onlinede);
        iconIds.add(R.drawable.aumail);
        iconIds.add(R.drawable.lycosnew);
        iconIds.add(R.drawable.zohonew);
        iconIds.add(R.drawable.aosnew);
        iconIds.add(R.drawable.rackspacenew);
        iconIds.add(R.drawable.protonmailnew);
        iconIds.add(R.drawable.centrumnew);
        iconIds.add(R.drawable.daumnew);
        iconIds.add(R.drawable.yandexnew);
        iconIds.add(R.drawable.dslnew);
        iconIds.add(R.drawable.tutabotanew);
        iconIds.add(R.drawable.hushmailnew);
        iconIds.add(R.drawable.iinetnew);
        iconIds.add(R.drawable.saponew);
        iconIds.add(R.drawable.vadafonenew);
        iconIds.add(R.drawable.btnew);
        iconIds.add(R.drawable.zoonew);
        iconIds.add(R.drawable.onlinenlnew);

        // Cleared on each creation of this screen; the app-open manager is created only if none
        // exists and the application instance is available.
        PotMail_EAppOpen_ManagerNew.skipAppOpenAd = false;
        if (PotMail_EAppOpen_ManagerNew.instance == null && PotMail_EMyApplication.getInstance() != null) {
            new PotMail_EAppOpen_ManagerNew(PotMail_EMyApplication.getInstance());

        }
        initUpdateManager();
        initExitDialog();


        GridLayoutManager layoutManager
                = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);

        // This activity is passed as the NavigationListener, so item taps reach openSite.
        adapter = new ItemAdapter(this, allItems, iconIds, this);
        recyclerView.setAdapter(adapter);


        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Closing search clears the text, which fires afterTextChanged with an empty
                // string and so restores the full list. It also hides the keyboard.
                searchBar.setVisibility(View.GONE);
                defaultBar.setVisibility(View.VISIBLE);
                searchInput.getText().clear();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
            }
        });

        // Show the cursor only while the soft keyboard takes up part of the screen.
        searchInput.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                searchInput.getWindowVisibleDisplayFrame(rect);

                // Compares the root height with the bottom of the visible frame. For example, a
                // root of 2000 px with a visible bottom at 1200 px gives 800, which is more than
                // 300 (15%), so the keyboard counts as open and the cursor is shown.
                int heightDiff = searchInput.getRootView().getHeight() - (rect.bottom);
                if (heightDiff > searchInput.getRootView().getHeight() * 0.15) {
                    searchInput.setCursorVisible(true);
                } else {
                    searchInput.setCursorVisible(false);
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
                // Filters again after every edit, including deletions and the clear done by the
                // close button.
                filterItems(s.toString());
            }
        });

        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(PotMail_EMainActivity.this, PotMail_ESettings_Activity.class);
                startActivity(i);
            }
        });

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before the screen starts, so the flag is already true when the add-item
                // activity runs.
                addItemOpened = true;
                Intent i = new Intent(PotMail_EMainActivity.this, PotMail_EAddItem_Activity.class);
                startActivity(i);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // updateManager is always set in onCreate, so unregistering here does not meet null.
        updateManager.unregisterListener(updateListener);
        // Releases the banner and the current exit native ad, so neither ad object outlives the
        // activity.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        if (exitNativeAd != null) {
            exitNativeAd.destroy();
        }
        PotMail_EMyApplication.firebaseAnalytics.logEvent("PotMail_EMainActivity_onDestroy", new Bundle());
    }

    /**
     * Each lifecycle callback from here on keeps the default behaviour and only logs one named
     * analytics event.
     */
    @Override
    protected void onPause() {
        super.onPause();
        PotMail_EMyApplication.firebaseAnalytics.logEvent("PotMail_EMainActivity_onPause", new Bundle());
    }

    @Override
    protected void onResume() {
        super.onResume();
        PotMail_EMyApplication.firebaseAnalytics.logEvent("PotMail_EMainActivity_onResume", new Bundle());
    }

    @Override
    protected void onStart() {
        super.onStart();
        PotMail_EMyApplication.firebaseAnalytics.logEvent("PotMail_EMainActivity_onStart", new Bundle());
    }

    @Override
    protected void onStop() {
        super.onStop();
        PotMail_EMyApplication.firebaseAnalytics.logEvent("PotMail_EMainActivity_onStop", new Bundle());
    }

}
