/*
 * Shows a string-resource label coloured neutralTilted900 when the button is clickable or
 * result.isEndTrip() is true, and white otherwise.
 */
package ui.pelnelin.posresult

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.text.Text
import ui.theme.LocalDriverColors as LocalColorPalette
import ui.theme.LocalTypography

@Composable
internal fun PrimaryButtonContent(labelResId: Int, clickable: Boolean, result: TransactionResult) {
    Text(
        text = stringResource(id = labelResId),
        color = if (clickable || result.isEndTrip()) LocalColorPalette.current.neutralTilted900
        else LocalColorPalette.current.white,
        style = LocalTypography.current.highlight
    )
}
