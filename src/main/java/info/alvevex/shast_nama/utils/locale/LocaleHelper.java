/*
 * Resolves the app's display language from fixed values and applies it to Android resource
 * configurations, view layout direction and wrapped contexts. The saved-locale code is always
 * LOCALE_PERSIAN, which maps to "fa", and the active locale getters return "fa" and "IR".
 * changeAppLocale and changeAppLocaleFromSharedPrefIfNeeded act only when that language differs
 * from the context's current one, and then call changeActivityConfiguration. setLocale and
 * changeLocaleInContext build an fa-IR Locale for an Application or a wrapped Context.
 * Locale.setDefault alters JVM-wide state shared by all of these paths.
 */
package info.alvevex.shast_nama.utils.locale;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import info.alvevex.shast_nama.BaseApp;
import info.alvevex.shast_nama.ui.base.MainActivity;

import java.util.Locale;

@Deprecated
public class LocaleHelper {

    public final static int LOCALE_PERSIAN = 10;

    /**
     * if locale language is RTL, this function will set activity layout direction to RTL.
     * In other languages it will set it to LTR layout direction
     */
    public static void setLayoutDirectionBasedOnLocale(View view) {
        int savedLocale = getSavedLocale();

        // A code of 0 leaves the view's current direction untouched, and any non-zero code other
        // than LOCALE_PERSIAN forces LTR.
        if (savedLocale == 0) {
        } else {
            if (savedLocale == LOCALE_PERSIAN) {
                view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            } else {
                view.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }
        }
    }

    /**
     * Returns true only when the code maps to a language that differs from the current one; the
     * language then applied comes from getSavedLocale, not from the locale argument, and the
     * activity is finished and restarted.
     */
    public static boolean changeAppLocale(Context context, int locale) {
        String language = convertToLocaleLanguageString(locale);

        if (language.length() == 0) return false;

        if (!isCurrentLanguageEqualsToGivenLanguage(context, language)) {

            changeAppLocaleFromSharedPrefIfNeeded(context, true);

            return true;
        } else
            return false;
    }

    public static boolean changeAppLocaleFromSharedPrefIfNeeded(Context context, boolean shouldFinishActivity) {
        String language = convertToLocaleLanguageString(getSavedLocale());

        if (language.length() == 0) return false;

        if (!isCurrentLanguageEqualsToGivenLanguage(context, language)) {
            Locale locale = new Locale(language);
            changeActivityConfiguration(context, locale, shouldFinishActivity);
            return true;
        } else
            return false;
    }

    protected static boolean isCurrentLanguageEqualsToGivenLanguage(Context context, String language) {
        // Only the first entry of the locale list is compared, case-sensitively, so "fa" against a
        // current "en" gives false.
        String currentLanguage = context.getResources().getConfiguration().getLocales().get(0).getLanguage();
        if (language.equals(currentLanguage))
            return true;
        else
            return false;
    }

    /**
     * Maps 10 to "fa"; null or any other code gives the empty string, which callers treat as
     * nothing to change.
     */
    protected static String convertToLocaleLanguageString(@Nullable Integer locale) {
        if (locale == null)
            return "";
        switch (locale) {
            case LOCALE_PERSIAN:
                return "fa";

            default:
                return "";
        }
    }

    protected static void changeActivityConfiguration(Context context, Locale locale, boolean shouldFinishActivity) {

        Locale.setDefault(locale);

        Resources resources = context.getApplicationContext().getResources();
        // Works on a copy of the application's configuration and sets both the single locale and
        // the locale list, so readers of either see the new value.
        Configuration config = new Configuration(resources.getConfiguration());

        config.setLocale(locale);
        config.setLocales(new LocaleList(locale));

        // A context that is neither an Activity nor an Application only gets the new JVM default;
        // its resources are left as they were.
        if (context instanceof Activity) {

            Activity activity = (Activity) context;

            activity.getBaseContext().getResources().updateConfiguration(config, resources.getDisplayMetrics());
            if (shouldFinishActivity) {

                Intent intent = new Intent(BaseApp.appContext, MainActivity.class);

                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                // All activities in the task are finished before MainActivity is started, so the
                // UI is rebuilt with the updated resources.
                ActivityCompat.finishAffinity(activity);

                activity.startActivity(intent);
            }
        } else if (context instanceof Application) {

            Application application = (Application) context;

            application.getBaseContext().getResources().updateConfiguration(config, resources.getDisplayMetrics());
        }

    }

    @Deprecated
    public static int getSavedLocale() {

        return LOCALE_PERSIAN;

    }

    public static void setLocale(Application app) {
        if (app == null) return;

        String currentActiveLanguageString = getCurrentActiveLocaleLanguageString();
        String currentActiveLocaleCountryString = getCurrentActiveLocaleCountryString();

        String currentBaseContextLanguage = app.getBaseContext().getResources().getConfiguration().locale.getLanguage();

        // When the base context already uses the active language, ignoring case, only the current
        // default is reapplied; a base context in "en" first sets the default to fa_IR.
        if (currentBaseContextLanguage.equalsIgnoreCase(currentActiveLanguageString)) {
            updateBaseContextWithDefaultLocale(app);
        } else {
            Locale locale = new Locale(currentActiveLanguageString, currentActiveLocaleCountryString);
            Locale.setDefault(locale);
            updateBaseContextWithDefaultLocale(app);
        }
    }

    /**
     * A null context comes back as null; if building or wrapping fails, the stack trace is printed
     * and the unwrapped context is returned.
     */
    public static Context changeLocaleInContext(Context context) {
        if (context != null) {
            try {
                String currentActiveLanguageString = getCurrentActiveLocaleLanguageString();
                String currentActiveLocaleCountryString = getCurrentActiveLocaleCountryString();

                Locale locale = new Locale(currentActiveLanguageString, currentActiveLocaleCountryString);
                context = LocaleContextWrapper.wrap(context, locale);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return context;
    }

    private static void updateBaseContextWithDefaultLocale(Application app) {
        Resources res = app.getBaseContext().getResources();
        Configuration config = new Configuration(res.getConfiguration());

        // Both the legacy locale field and the locale list take the current JVM default before
        // being written into the base context's resources.
        config.locale = Locale.getDefault();
        config.setLocales(new LocaleList(Locale.getDefault()));

        res.updateConfiguration(config, res.getDisplayMetrics());
    }

    public static String getCurrentActiveLocaleLanguageString() {

        return "fa";
    }

    public static String getCurrentActiveLocaleCountryString() {

        return "IR";
    }

    @Deprecated
    public static String getCurrentActiveLocaleString() {

        return "fa-IR";
    }

    public static String getRealCurrentActiveLocaleString() {
        return "fa-IR";
    }

}
