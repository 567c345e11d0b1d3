/*
 * The label of the monthly summary card's primary button, drawn in a column. It uses the tilted
 * neutral colour and the highlight style from the theme locals, and skips when the composer
 * reports nothing changed.
 */
package app.monthlysummary.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.res.stringResource
import app.text.Text
import ui.theme.LocalDriverColors
import ui.theme.LocalTypography

internal object PrimaryButtonComposables {

    val primaryButtonLambda = ComposableLambda(
        key = -433254665,
        tracked = false,
    ) { colum: ColumnScope,
        composer: Composer,
        changed: Int,
        ->

        if (changed and 0b0001_0001 != 0b0001_0000 || composer.skipping.not()) {
            // The string resource is resolved through the composer, so the label follows the
            // current configuration's locale.
            val txt = composer.stringResource(id = R.string.home_monthly_summary_card_button)
            // Only text, colour and highlight are given real values, and mask0 and the zero
            // changed flags go along with the null and zero arguments.
            Text(
                modifier = null,
                text = txt,
                color = composer.consume(key = LocalDriverColors).neutralTilted900,
                highlight = composer.consume(key = LocalTypography).highlight,
                textAlign = null,
                textDecoration = null,
                maxLines = 0,
                fontWeight = 0,
                fontFamily = 0,
                softWrap = false,
                style = null,
                composer = composer,
                changed = 0,
                changed1 = 0,
                mask0 = 2034,
            )

        } else {
            // Both conditions failed, so the earlier button text is kept without reading the theme
            // locals again.
            composer.skipToGroupEnd()
        }
    }
}
