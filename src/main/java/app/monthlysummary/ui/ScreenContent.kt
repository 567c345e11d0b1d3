package app.monthlysummary.ui

import androidx.compose.runtime.Composer

internal class ScreenContent(
    private val screen: MonthlySummaryDetailFragment,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Only the low two bits are checked here; 0b10 means unchanged, and skipping needs that
        // plus composer.skipping.
        if (changed and 0b0011 != 0b0010 || composer.skipping.not()) {
            MonthlySummaryScreen(viewModel = screen.viewModel, composer = composer, changed = 0)

        } else {
            composer.skipToGroupEnd()
        }
    }
}
