/*
 * Screen state for the detail view: Initial until loaded, then Content holding the loaded detail.
 */
package app.monthlysummary.ui

import com.lorvonix.domain.model.uimodel.MonthlySummaryDetailUiModel

sealed interface DetailScreenState {
    object Initial : DetailScreenState
    data class Content(val detail: MonthlySummaryDetailUiModel) : DetailScreenState
}
