/*
 * Renders the subscription screen from the view model's state flow: plans, detail or nothing, with
 * a dialog host placed after them. One-shot events are collected separately from resultFlow while
 * the lifecycle is at least STARTED, and each is shown through the remembered snackbar host state.
 * Clicks go to view model methods, either directly or through the two remembered lambdas.
 */
package app.subscription3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.compose.runtime.collectAsState as collectState
import app.snackbar.DialogHost
import app.snackbar.rememberSnackbarHostState
import ui.theme.LocalDriverColors
import ui.theme.LocalDarkFlag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Composable
fun SubscriptionScreen(viewModel: SubscriptionViewModel) {
    val darkMode = LocalDarkFlag.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val uiState by viewModel.uiStateFlow.collectState()
    val snackbarState = rememberSnackbarHostState()
    // Keyed on darkMode, so clicks use the current darkMode value.
    val onTermsClick: () -> Unit = remember(darkMode) { { viewModel.onTermsClicked(darkMode) } }
    // Remembered with no key, so the same lambda instance is kept across recompositions.
    val onAgreementClick: (Int, Boolean) -> Unit = remember {
        { index, isChecked ->
            viewModel.updateAgreement(index, isChecked)
        }
    }

    // Keyed on Unit, so it starts once when entering composition; repeatOnLifecycle cancels the
    // collection when the lifecycle drops below STARTED and restarts it when the lifecycle
    // returns.
    LaunchedEffect(Unit) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Main.immediate runs the collection on the main thread without re-dispatching when
            // already there.
            withContext(Dispatchers.Main.immediate) {
                viewModel.resultFlow
                    .collect { event ->
                        when (event) {
                            is SubscriptionEvent.ShowDialog -> snackbarState.show(event.dialogData)
                        }
                    }
            }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalDriverColors.current.secondaryBackground, RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        when (val state = uiState) {
            // Idle draws no content, but the DialogHost below is still placed.
            SubscriptionState.Idle -> Unit

            is SubscriptionState.Plans -> {
                SubscriptionPlansContent(
                    state = state,
                    onBackClick = viewModel::onBackClicked,
                    onPlanTypeSelected = viewModel::onSelectedSubscriptionPlanChanged,
                    onAgreementClick = onAgreementClick,
                    onTermsClick = onTermsClick
                )
            }

            is SubscriptionState.Detail -> {
                SubscriptionDetail(
                    state = state,
                    onCancelSubscriptionClicked = viewModel::onCancelSubscriptionPlanClicked,
                    onUndoCancelSubscriptionClicked = viewModel::undoCancelSubscription
                )
            }
        }

        DialogHost(snackbarState)
    }
}
