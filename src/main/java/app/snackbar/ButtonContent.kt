/*
 * Draws a dialog button's label as Text in a RowScope in one of two ways chosen by type. Type 0
 * reads text as a DialogButtonConfig, coloured by DialogButtonLayouts.contentColor for its type
 * and styled with highlight. Any other type reads it as a String, coloured by LocalDarkFlag and
 * styled from the light style.
 */
package app.snackbar

import androidx.compose.foundation.layout.RowScope
import app.text.Text
import ui.theme.ColorPalette
import ui.theme.DriverColors
import ui.theme.LocalTypography
import ui.theme.Typography
import ui.theme.LocalDarkFlag

/**
 * A text that does not match type fails at its cast with ClassCastException: it must be a
 * DialogButtonConfig for 0 and a String otherwise.
 */
class ButtonContent(
    val text: Any, // Can be String or DialogButtonConfig
    val type: Int
) : Function3<RowScope, j1.h, Int, Unit> {

    override fun invoke(scope: RowScope, composer: j1.h, changed: Int) {
        when (type) {
            0 -> { // DialogButtonConfig version
                // True only with bit 4 of changed set and bit 0 clear. For example, changed = 16
                // gives 16 and returns early if composer.i() is true, while changed = 17 gives 17
                // and draws.
                if ((changed and 17) == 16 && composer.i()) {
                    composer.C()
                    return
                }
                val config = text as DialogButtonConfig
                Text(
                    config.text,
                    null,
                    DialogButtonLayouts.contentColor(config.type, composer),
                    (composer.e(LocalTypography) as Typography).highlight,
                    null,
                    null,
                    0,
                    0,
                    0,
                    false,
                    null,
                    composer,
                    0,
                    0,
                    2034
                )
            }

            else -> { // String version
                // This check comes before any cast, so a call that returns here never reads text.
                if ((changed and 17) == 16 && composer.i()) {
                    composer.C()
                    return
                }
                // The colour follows LocalDarkFlag: white900 when true and neutralTilted900
                // otherwise. Each branch opens its own t() group with a distinct key, which H()
                // closes before the colour is returned.
                val textColor = if (composer.e(LocalDarkFlag) as Boolean) {
                    composer.t(-1236036601)
                    val color = (composer.e(ColorPalette) as DriverColors).white900
                    composer.H()
                    color
                } else {
                    composer.t(-1235963937)
                    val color = (composer.e(ColorPalette) as DriverColors).neutralTilted900
                    composer.H()
                    color
                }
                // X1.w.b receives the light style, not highlight as in the type 0 branch.
                val mediumTypography =
                    X1.w.b(
                        (composer.e(LocalTypography) as Typography).light,
                        0L,
                        c2.x.g,
                        0,
                        0L,
                        16777211
                    )
                Text(
                    text as String,
                    null,
                    textColor,
                    mediumTypography,
                    null,
                    null,
                    1,
                    0,
                    2,
                    false,
                    null,
                    composer,
                    102236160,
                    0,
                    1714
                )
            }
        }
    }
}
