/*
 * A contract for applying a named theme, with the last applied name shared through the companion.
 */
package theme

import java.util.concurrent.atomic.AtomicReference

interface ThemeApplier {

    fun applyTheme(theme: String) : Boolean

    companion object ThemeStore {
        /**
         * This is null until the first applyTheme call.
         */
        val currentTheme = AtomicReference<String?>(null)
    }
}
