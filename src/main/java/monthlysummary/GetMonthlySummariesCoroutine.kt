package monthlysummary

import kotlin.coroutines.Continuation
import result.ApiResult

/**
 * The service call of the list screen's load: fetches the driver's monthly summaries. The
 * continuation slot is unused (null at the call site).
 */
class GetMonthlySummariesCoroutine(
    private val viewModel: MonthlySummaryListViewModel,
    private val continuation: Continuation<*>?,
) : suspend () -> ApiResult<Any?> {
    override suspend fun invoke(): ApiResult<Any?> = viewModel.getMonthlySummariesUseCase.execute()
}
