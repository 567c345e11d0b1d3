/*
 * Runnable with two jobs chosen by kind. Kind 0 invalidates the chat list's item decorations after
 * a list update; any other kind syncs per-app locales with the platform locale service. On API 33
 * and higher, while the locales metadata service component is not enabled, it reads the locales
 * the platform holds and writes the stored locale tags only if there are none. It then enables the
 * component, so later runs skip the sync. Every run of that branch ends by marking the locales as
 * applied.
 */
package app.ui.callbacks;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.LocaleList;

import androidx.core.os.LocaleListCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecyclerListBinding2;
import appcompat.AppLocaleStore;
import collection.IndexIterator;
import collection.WeakRefList;
import localestore.LocaleStorage;

import java.lang.ref.WeakReference;

/**
 * Runnable whose behaviour is selected by {@code kind}: refreshes the chat list decorations,
 * or syncs the stored app locales with the system locale manager.
 */
public final class LocaleRefreshTask implements Runnable {
    public final int kind;
    /**
     * Kind 0 expects a chat fragment as target; any other kind expects a Context.
     */
    public final Object target;

    public LocaleRefreshTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                RecyclerView messageList = ((RecyclerListBinding2) ((ChatFragment) this.target).requireBinding()).listView;
                // Decorations are recomputed so they reflect the list that was just submitted.
                messageList.invalidateItemDecorations();
                return;
            }
            default: {
                int sdkInt = Build.VERSION.SDK_INT;
                // Below API 33 nothing is synced; only the applied flag is set.
                if (sdkInt >= 33) {
                    Context context = (Context) this.target;
                    ComponentName component = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    // 1: COMPONENT_ENABLED_STATE_ENABLED
                    if (context.getPackageManager().getComponentEnabledSetting(component) != 1) {
                        LocaleListCompat locales;
                        resolved:
                        {
                            if (sdkInt >= 33) {
                                // Walks the weakly held active stores, skipping collected ones and
                                // those without a context; the first remaining store supplies the
                                // locale service, and if that service is null the loop stops with
                                // an empty list.
                                WeakRefList<WeakReference<AppLocaleStore>> refs = AppLocaleStore.activeRefs;
                                IndexIterator cursor = refs.new Cursor();

                                while (true) {
                                    Object localeManager;
                                    if (cursor.hasNext()) {
                                        AppLocaleStore store = (AppLocaleStore) ((WeakReference) cursor.next()).get();
                                        if (store == null) {
                                            continue;
                                        }

                                        Context storeContext = store.getContext();
                                        if (storeContext == null) {
                                            continue;
                                        }

                                        localeManager = storeContext.getSystemService(Context.LOCALE_SERVICE);
                                    } else {
                                        localeManager = null;
                                    }

                                    if (localeManager != null) {
                                        LocaleList localeList = AppLocaleStore.LocaleManagerBridge.getLocales(localeManager);
                                        locales = LocaleListCompat.wrap(localeList);
                                        break resolved;
                                    }

                                    break;
                                }

                                // Reached when no live store yielded a locale service.
                                locales = LocaleListCompat.getEmptyLocaleList();
                            } else {
                                locales = AppLocaleStore.requestedLocales;
                                if (locales == null) {
                                    locales = LocaleListCompat.getEmptyLocaleList();
                                }
                            }
                        }

                        // Only an empty platform list is overwritten, so locales the platform
                        // already holds win over the stored tags.
                        if (locales.isEmpty()) {
                            String storedTags = LocaleStorage.readLocales(context);
                            Object localeManager = context.getSystemService(Context.LOCALE_SERVICE);
                            if (localeManager != null) {
                                // The stored tags are converted to a locale list and handed to the
                                // platform locale service.
                                AppLocaleStore.LocaleManagerBridge.setLocales(localeManager, AppLocaleStore.LocaleTagFormatter.fromTags(storedTags));
                            }
                        }

                        // enabled, DONT_KILL_APP
                        context.getPackageManager().setComponentEnabledSetting(component, 1, 1);
                    }
                }

                // Set on every run of this branch, including below API 33 and when the component
                // was already enabled.
                AppLocaleStore.localesApplied = true;
            }
        }
    }
}
