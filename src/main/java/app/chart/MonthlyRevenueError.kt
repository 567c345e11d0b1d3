package app.chart

import kotlin.coroutines.Continuation
import result.ApiResult

/** The monthly revenues' failure step on the wallet tab's reload: its message goes to the screen's alert. */
class MonthlyRevenueError(
    private val viewModel: MonthlyRevenueViewModel,
    completion: Continuation<*>?,
) : suspend (ApiResult.Failure) -> Unit {
    override suspend fun invoke(failure: ApiResult.Failure) = viewModel.postErrorMessage(failure, viewModel.stringProvider)
}
