package app.monthlysummary.ui

import androidx.compose.runtime.Composable

/** The detail screen's content, as the fragment hands it to its theme. */
internal fun ScreenContent(
    screen: MonthlySummaryDetailFragment,
): @Composable () -> Unit = {
    MonthlySummaryScreen(viewModel = screen.viewModel)
}
