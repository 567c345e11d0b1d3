package app.theme

import android.content.Context
import android.content.res.Configuration
import app.analytics.EventTracker
import app.preferences.LocalStorage
import javax.inject.Provider
import theme.ThemeApplier
import theme.ThemeApplierImpl

class ThemeOperator(
    themeStore: ThemeApplierImpl,
    val localStorage: LocalStorage,
    private val analyticsProvider: Provider<out EventTracker>
) {

    /** The app's analytics, taken when first used: the graph builds the operator before the trackers can start. */
    val analytics: EventTracker get() = analyticsProvider.get()

    val themeStore: ThemeApplier = themeStore

    interface ThemeListener {
        fun onThemeChanged()
    }

    /**
     * The theme is stored and listeners are told only when the applier accepted it. A rejected
     * name leaves both untouched.
     */
    fun applyTheme(theme: String): Boolean {
        val applied = themeStore.applyTheme(theme)
        if (applied) {
            localStorage.setTheme(theme)
            listeners.iterator().forEach { it.onThemeChanged() }
        }
        return applied
    }

    companion object {
        /**
         * This set lives in the companion, so every ThemeOperator instance notifies the same
         * listeners.
         */
        val listeners = mutableSetOf<ThemeListener>()

        /**
         * Returns false when no theme has been applied yet.
         */
        fun isDarkModeSelected(): Boolean {
            return ThemeApplier.ThemeStore.currentTheme.get()
                ?.let { it == "dark" }
                ?: false
        }
    }

    object SystemTheme {
        fun isSystemDarkMode(context: Context): Boolean {
            val currentNightMode =
                context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            return when (currentNightMode) {
                Configuration.UI_MODE_NIGHT_NO -> false
                Configuration.UI_MODE_NIGHT_YES -> true
                else -> false
            }
        }
    }
}
