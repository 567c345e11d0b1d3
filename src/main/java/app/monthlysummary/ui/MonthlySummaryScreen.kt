/*
 * Collects the view model's detail state and draws a back button and toolbar over it; once the
 * state is Content, the detail's rows go into a lazy list. A bottom sheet is driven by the local
 * sheetContent state: it is composed only while that state is Ready, and dismissing it sets it
 * back to Idle. Subscribe clicks from both the list and the sheet go through one remembered
 * callback run in the view model's scope.
 */
package app.monthlysummary.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.lorvonix.domain.model.uimodel.MonthlySummaryDetailUiModel
import kotlinx.coroutines.launch
import ui.theme.LocalDriverColors

/**
 * The monthly summary detail: a toolbar with back and the month's title, then the loaded detail
 * as the list of the item rows; nothing is shown until the detail has loaded. The revenue
 * button opens the earnings calculator sheet, whose subscribe button (like the subscription
 * banner of drivers without a subscription) leads to the subscription screen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MonthlySummaryScreen(viewModel: MonthlySummaryDetailViewModel) {
    val state = viewModel.detailScreenState.collectAsState()
    // Keyed on the view model so the same lambda is handed down on each recomposition; the launch
    // runs in viewModelScope, so it is not cancelled when this screen leaves the composition.
    val onSubscribe: (String) -> Unit = remember(viewModel) {
        { viewModel.viewModelScope.launch { SubscribeClickedCoroutine(viewModel).invoke(this) } }
    }
    // Plain remember, not rememberSaveable: after a configuration change the sheet starts Idle
    // again.
    val sheetContent = remember { mutableStateOf<ScreenState>(ScreenState.Idle) }
    // Opens the sheet fully, with no half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    val sheet = remember(sheetState) {
        BottomSheetParams(scope, sheetContent, sheetState, onSelected = onSubscribe,
            onDismiss = { sheetContent.value = ScreenState.Idle })
    }

    // On the theme's background, which the texts' body colour (light in the dark theme) is read against.
    Column(modifier = Modifier.fillMaxSize().background(LocalDriverColors.current.background)) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = viewModel::onBackClicked) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
            SummaryToolbar(state).invoke(this)
        }

        // Read into a local so the smart cast to Content holds; State.value is a getter that could
        // change between reads.
        val current = state.value
        if (current is DetailScreenState.Content) {
            // Remembered on sheet so the row's click action keeps one instance across
            // recompositions.
            DetailList(detail = current.detail, onSubscribe = onSubscribe, onCalculateRevenue = remember(sheet) { ResetAction(sheet) })
            // The sheet exists only while Ready; onDismiss sets Idle, which removes it from the
            // composition.
            if (sheetContent.value == ScreenState.Ready) {
                ModalBottomSheet(onDismissRequest = sheet.onDismiss, sheetState = sheetState, containerColor = LocalDriverColors.current.background) {
                    BottomSheetContent(sheet, current).invoke(this)
                }
            }
        }
    }
}

@Composable
private fun DetailList(detail: MonthlySummaryDetailUiModel, onSubscribe: (String) -> Unit, onCalculateRevenue: () -> Unit) {
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        item { DetailHeaderItem(detail).invoke(this) }
        item { EarningsListItem(detail).invoke(this) }
        item { FeesItem(detail).invoke(this) }
        item { TaxItem(detail).invoke(this) }
        item { DescriptionItem(detail).invoke(this) }
        item { PaymentBreakdownItem(detail).invoke(this) }
        item { NotesListItem(detail).invoke(this) }
        // The subscription banner row is left out for subscribed drivers.
        if (!detail.isSubscribed) item { ClickableInfoItem(detail, onSubscribe).invoke(this) }
        item { RetryItem(onCalculateRevenue).invoke(this) }
    }
}
