/*
 * Stores a language code in the preferences file "locale" under the key "lang" and builds contexts
 * whose configuration carries that locale. Callers must use the returned context, since the
 * context passed in is left unchanged.
 */
package localization;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Keeps the app's chosen language and gives contexts configured for it.
 */
public class LocaleContextWrapper {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("locale", Context.MODE_PRIVATE);
    }

    /** Stores lang as the app's language and returns a context configured for it. */
    public static Context wrap(Context context, String lang) {
        prefs(context).edit().putString("lang", lang).apply();
        return configured(context, lang);
    }

    /** Returns the stored language, "en" when none is stored. */
    public static String getLanguage(Context context) {
        return prefs(context).getString("lang", "en");
    }

    /** Returns a context configured for the stored language, "en" when none is stored. */
    public static Context applyLocale(Context context) {
        return configured(context, getLanguage(context));
    }

    private static Context configured(Context context, String lang) {
        // Copies the current configuration so that only the locale changes. For lang "fr" the new
        // context resolves French resources and falls back to the defaults where none exist.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(new Locale(lang));
        return context.createConfigurationContext(configuration);
    }
}
