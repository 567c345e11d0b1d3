/*
 * Stores the fetched current monthly summary in the view model's LiveData, replacing any earlier
 * value.
 */
package app.home.viewmodel

import com.lorvonix.domain.model.uimodel.MonthlySummaryCurrentUiModel

/**
 * Updates `monthlySummaryMutable` with the fetched [item]
 */
internal class MonthlySummaryStatusHandler(
    private val item: MonthlySummaryCurrentUiModel,
    private val viewModel: HomeViewModel,
) {

    suspend operator fun invoke() {
        viewModel.monthlySummaryMutable.value = item
    }
}
