/*
 * Holds the app's ad and update settings as mutable statics that screens read at the moment they
 * load or show an ad. A value written later affects only loads made after the write. The show
 * flags are strings holding "yes" or "no", and splashCloseTimer is a number kept as text. The
 * native-ad fields are a cache shared across screens. getBoolean and putBoolean use one
 * preferences file, where an absent key reads as false.
 */
package ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.ads.nativead.NativeAd;
import com.welmevan.login.emailapp.LIPON_Snap_Player_Language.PILOUD__LanguageSelectActivity;

/**
 * The ad settings: defaults here, overwritten by RemoteConfigManager with the fetched values, and
 * the native ad cached for the language screen. Stored flags live in the preferences file named
 * by PILOUD__LanguageSelectActivity.prefsName.
 */
public class AdConfig {
    public static String appOpenAdId = "ca-app-pub-3940256099942544/9257395921";
    public static String splashOpenAdId = "ca-app-pub-3940256099942544/9257395921";
    public static String interstitialAdId = "ca-app-pub-3940256099942544/1033173712";
    public static String mainBannerAdId = "ca-app-pub-3940256099942544/6300978111";
    public static String addItemBannerAdId = "ca-app-pub-3940256099942544/6300978111";
    public static String exitNativeAdId = "ca-app-pub-3940256099942544/2247696110";
    public static String languageNativeBannerId = "ca-app-pub-3940256099942544/2247696110";
    public static String languageNativeBigNativeId = "ca-app-pub-3940256099942544/2247696110";
    public static String onlineSplashAppOpen = "yes";
    public static String splashAppOpenShow = "yes";
    public static String mainActBanner = "yes";
    public static String addItemActBanner = "yes";
    public static String exitDialogAdShow = "yes";
    public static String languageBigNativeShow = "yes";
    public static String languageNativeAdShow = "yes";
    public static String splashCloseTimer = "5";
    public static String updateNow = "no";
    public static String playStoreLink = "https://play.google.com/store/apps/details?id=com.welmevan.login.emailapp";
    public static String maxAdContentRating = "G";

    /**
     * A single native ad shared by the screens that show it. nativeLoaded and nativeLoading record
     * whether it is present and whether a load is under way, so a later screen can show the cached
     * ad again.
     */
    public static NativeAd nativeAd;
    public static boolean nativeLoaded = false;
    public static boolean nativeLoading = false;
    public static boolean adReady = false;
    public static boolean initialized = false;
    public static boolean updateDialogSuppressed = false;

    private static AdConfig instance;

    /**
     * Created on the first call. The instance carries no fields, since every setting is static.
     */
    public static AdConfig getInstance() {
        if (instance == null) {
            instance = new AdConfig();
        }
        return instance;
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // No active network gives null, which counts as offline.
        return network != null && network.isConnected();
    }

    public boolean getBoolean(Context context, String key) {
        // A key that was never written reads false, so on a fresh install every stored flag
        // reports as unset.
        return context.getSharedPreferences(PILOUD__LanguageSelectActivity.prefsName, Context.MODE_PRIVATE).getBoolean(key, false);
    }

    public void putBoolean(Context context, String key, boolean value) {
        context.getSharedPreferences(PILOUD__LanguageSelectActivity.prefsName, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
