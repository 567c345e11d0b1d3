/*
 * Holds two prebuilt composable lambdas that each draw a button's text label. Each reads a string
 * resource through the composer, and reads its color and text style from the palette and
 * typography composition locals. Both labels share the highlight style and differ only in key,
 * string and color.
 */
package app.subscription3

import W0.ButtonScope
import app.text.Text
import graphics.shape.stringResource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import ui.theme.ColorPalette
import ui.theme.LocalTypography

object ButtonComposables {
    /**
     * Label for the save-and-exit action, drawn in the palette's neutralTilted900 color.
     */
    val primaryButton = ComposableLambda(
        key = 1116820649,
        block = { scope: ButtonScope, composer: Composer, _: Int ->
            Text(
                text = stringResource(
                    id = com.lorvonix.R.string.common_save_and_exit,
                    composer = composer,
                ),
                color = composer.consume(
                    key = ColorPalette.palette,
                ).neutralTilted900,
                style = composer.consume(
                    key = LocalTypography.typography,
                ).highlight,
            )
        },
        tracked = false,
    )

    /**
     * Label for the back-to-achievements action, drawn in the palette's secondaryText color.
     */
    val secondaryButton = ComposableLambda(
        key = -1195350238,
        block = { scope: ButtonScope, composer: Composer, _: Int ->
            Text(
                text = stringResource(
                    id = com.lorvonix.R.string.back_to_achievements,
                    composer = composer,
                ),
                color = composer.consume(
                    key = ColorPalette.palette,
                ).secondaryText,
                style = composer.consume(
                    key = LocalTypography.typography,
                ).highlight,
            )
        },
        tracked = false,
    )
}
