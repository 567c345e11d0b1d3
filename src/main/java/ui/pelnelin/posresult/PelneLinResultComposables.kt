/*
 * Holds the text slots for the POS result screen: the toolbar title in semi-bold title type and
 * the labels of the two action buttons in highlight type. Each slot is a RowScope lambda, so it is
 * placed inside a row-based container, and reads colors and typography from composition locals at
 * composition time.
 */
package ui.pelnelin.posresult

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.text.Text
import ui.theme.LocalDriverColors as LocalColorPalette
import ui.theme.LocalTypography

object PelneLinResultComposables {
    val toolbarTitleContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(app.R.string.txt_pelnelin_result),
            style = LocalTypography.current.title.copy(fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold)
        )
    }

    val primaryButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(app.R.string.txt_pelnelin_make_new_transaction),
            color = LocalColorPalette.current.neutralTilted900,
            style = LocalTypography.current.highlight
        )
    }

    /**
     * The close label uses the muted secondaryText color, while the new-transaction label uses
     * neutralTilted900.
     */
    val secondaryButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(app.R.string.txt_pelnelin_close_transaction),
            color = LocalColorPalette.current.secondaryText,
            style = LocalTypography.current.highlight
        )
    }
}
