/*
 * Applies a named theme through a ThemeApplier, saves it to LocalStorage and notifies registered
 * listeners. It reports whether dark mode is active, either from the applier's current-theme
 * holder or from the system configuration.
 */
package app.theme

import android.content.Context
import android.content.res.Configuration
import app.preferences.LocalStorage
import theme.ThemeApplier
import theme.ThemeApplierImpl

class ThemeOperator(
    themeStore: ThemeApplierImpl,
    val localStorage: LocalStorage
) {

    /** Keeps the option the preferences' automatic-theme switch tracks ("optAuto" on, "optDisable" off). */
    val analytics = ThemeOptionTracker()

    inner class ThemeOptionTracker {
        fun track(option: String) = localStorage.setThemeOption(option)
    }

    /** The automatic-theme option; null until one is chosen (automatic). */
    fun getTheme(): String? = localStorage.getTheme()

    val themeStore: ThemeApplier = themeStore

    interface ThemeListener {
        fun onThemeChanged()
    }

    /**
     * Saving and notifying happen only when the applier returns true; on false nothing is stored
     * and no listener runs.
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
         * Held in the companion, so the set is shared by all ThemeOperator instances, and
         * applyTheme on any of them notifies every listener added here.
         */
        val listeners = mutableSetOf<ThemeListener>()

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
            // An undefined night mode falls to the else branch and counts as not dark.
            return when (currentNightMode) {
                Configuration.UI_MODE_NIGHT_NO -> false
                Configuration.UI_MODE_NIGHT_YES -> true
                else -> false
            }
        }
    }
}
