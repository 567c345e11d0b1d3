/*
 * Draws the bottom sheet body only while the sheet state is Ready, using the detail's bottom sheet
 * config. In Idle it draws nothing.
 */
package app.monthlysummary.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class BottomSheetContent(
    private val viewModel: BottomSheetParams,
    private val state: DetailScreenState.Content
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        when (viewModel.bottomSheetState.value) {
            ScreenState.Idle -> {}
            ScreenState.Ready -> {
                val model = state.detail.bottomSheetConfig
                // Remembered per params object, so the subscribe callback stays the same across
                // recompositions; a click passes a fixed source tag to onSelected.
                val onSubscribe = remember(viewModel) { SubscribeAction(viewModel) }
                BottomSheetContent(config = model, onSubscribeButtonClicked = { onSubscribe("MonthlySummaryBottomSheet") })
            }
        }
    }
}
