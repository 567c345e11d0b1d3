package app.theme

import androidx.appcompat.app.AppCompatDelegate
import theme.ThemeApplier

/**
 * Brings the open activities in line with the theme the preferences screen just switched to.
 */
class ThemeActivityProvider {

    /**
     * [unchanged] is the theme event's value: true when the operator kept the current theme, in
     * which case nothing is redrawn. Otherwise the night mode of the applied theme is set again,
     * which makes AppCompat recreate the started activities with it; other
     * theme names leave the mode as it is.
     */
    fun composeTheme(unchanged: Boolean) {
        if (unchanged) return
        val mode = when (ThemeApplier.currentTheme.get()) {
            "dark" -> AppCompatDelegate.MODE_NIGHT_YES
            "light" -> AppCompatDelegate.MODE_NIGHT_NO
            else -> return
        }
        AppCompatDelegate.setDefaultNightMode(mode)
    }
}
