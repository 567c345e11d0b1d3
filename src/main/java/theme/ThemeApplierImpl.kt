/*
 * Switches AppCompat's default night mode for "light" or "dark", and skips the work when the name
 * matches the last one applied.
 */
package theme

import androidx.appcompat.app.AppCompatDelegate

class ThemeApplierImpl: ThemeApplier {

    override fun applyTheme(theme: String) : Boolean {

        // Applying "dark" twice returns true the first time and false the second.
        if (ThemeApplier.currentTheme.get() == theme) return false

        ThemeApplier.currentTheme.set(theme)

        if (theme == "light") {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            return true
        }

        if (theme == "dark") {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            return true
        }
        // Any other name is stored and returns true but leaves the night mode unchanged.
        return true
    }
}
