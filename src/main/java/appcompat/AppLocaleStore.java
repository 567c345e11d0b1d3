package appcompat;

import android.app.LocaleManager;
import android.content.Context;
import android.os.LocaleList;

import androidx.core.os.LocaleListCompat;

import collection.WeakRefList;

import java.lang.ref.WeakReference;

/**
 * The app's record of its locale-aware screens, as LocaleRefreshTask's locale sync reads it: the
 * screens still alive (each with its context), the locales the app asked for and whether the sync
 * has run.
 */
public final class AppLocaleStore {
    public static final WeakRefList<WeakReference<AppLocaleStore>> activeRefs = new WeakRefList<>();
    public static LocaleListCompat requestedLocales;
    public static boolean localesApplied;

    private final Context context;

    public AppLocaleStore(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return this.context;
    }

    /** The platform's per-app locales (API 33 LocaleManager), reached through the service object. */
    public static final class LocaleManagerBridge {
        public static LocaleList getLocales(Object localeManager) {
            return ((LocaleManager) localeManager).getApplicationLocales();
        }

        public static void setLocales(Object localeManager, LocaleList locales) {
            ((LocaleManager) localeManager).setApplicationLocales(locales);
        }
    }

    /** Comma-separated language tags ("tr-TR,en") as a locale list. */
    public static final class LocaleTagFormatter {
        public static LocaleList fromTags(String tags) {
            return LocaleList.forLanguageTags(tags);
        }
    }
}
