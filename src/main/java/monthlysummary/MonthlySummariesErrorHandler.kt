package monthlysummary

import app.viewmodel2.DefaultErrorMessage
import kotlin.coroutines.Continuation
import result.ApiResult

/**
 * A failed load shows the error dialog and leaves the current list as it is.
 */
class MonthlySummariesErrorHandler(
    private val viewModel: MonthlySummaryListViewModel,
    private val continuation: Continuation<*>?,
) : suspend (ApiResult.Failure) -> Unit {
    override suspend fun invoke(error: ApiResult.Failure) {
        viewModel.showError(error, viewModel.resourceProvider, DefaultErrorMessage())
    }
}
