package app.monthlysummary.ui

import androidx.compose.runtime.State
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import ui.theme.LocalTypography
import ui.theme.LocalDarkFlag
import ui.theme.ColorPalette
import app.text.Text

class SummaryToolbar(
    private val state: State<DetailScreenState>
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // The title shows only in the Content state; other states render nothing. Dark mode or a
        // subscribed user gets bodyText, otherwise neutralTilted900.
        val model =
            (state.value as? DetailScreenState.Content)?.model
        model?.let { stateModel ->
            Text(
                text = stateModel.title,
                color = if (LocalDarkFlag.current || stateModel.isSubscribed) ColorPalette.current.bodyText
                else ColorPalette.current.neutralTilted900,
                style = LocalTypography.current.title.copy(
                    fontWeight = c2.x.e_3
                )
            )
        }
    }
}
