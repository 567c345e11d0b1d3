/*
 * Bundles the state and callbacks a bottom sheet needs; hideBottomSheet and
 * onCalculateRevenueButtonClicked launch in bottomSheetScope because SheetState's hide and expand
 * are suspend calls, so each returns before the sheet finishes moving.
 */
package app.monthlysummary.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
class BottomSheetParams(
    val bottomSheetScope: CoroutineScope,
    val bottomSheetState: MutableState<ScreenState>,
    val sheetState: SheetState,
    val onSelected: (String) -> Unit,
    val onDismiss: () -> Unit,
    // Told when the sheet is opened from its button
    val onClick: () -> Unit = {}
) {

    fun hideBottomSheet() {
        bottomSheetScope.launch {
            sheetState.hide()
        }
    }

    fun onCalculateRevenueButtonClicked() {
        bottomSheetScope.launch {
            sheetState.expand()
        }
    }
}
