/*
 * Toolbar row content that shows the detail title only when the screen state is Content; in any
 * other state the row stays empty.
 */
package app.monthlysummary.ui

import androidx.compose.runtime.State
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import ui.theme.LocalTypography
import ui.theme.LocalDarkFlag
import ui.theme.ColorPalette
import app.text.Text
import androidx.compose.ui.text.font.FontWeight

class SummaryToolbar(
    private val state: State<DetailScreenState>
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // Reading state.value here makes this composable redraw when the screen enters or leaves
        // Content.
        val model =
            (state.value as? DetailScreenState.Content)?.detail
        model?.let { stateModel ->
            Text(
                text = stateModel.title,
                color = if (LocalDarkFlag.current || stateModel.isSubscribed) ColorPalette.current.bodyText
                else ColorPalette.current.neutralTilted900,
                style = LocalTypography.current.title.copy(
                    fontWeight = FontWeight.Medium
                )
            )
        }
    }
}
