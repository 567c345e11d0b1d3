package theme

import M.i

class ThemeApplierImpl: ThemeApplier {

    override fun applyTheme(theme: String) : Boolean {

        // Returns false when the theme is already current, so repeat calls change nothing.
        if (ThemeApplier.currentTheme.get() == theme) return false

        ThemeApplier.currentTheme.set(theme)

        if (theme == "light") {
            i.A(1)
            return true
        }

        if (theme == "dark") {
            i.A(2)
            return true
        }
        return true
    }
}
