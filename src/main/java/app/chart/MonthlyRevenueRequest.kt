package app.chart

import com.lorvonix.domain.model.uimodel.BarChartUIModel
import kotlin.coroutines.Continuation
import result.ApiResult

/** The monthly revenues request, as the wallet tab hands it to executeWithDefaults when the tab reloads. */
class MonthlyRevenueRequest(
    private val viewModel: MonthlyRevenueViewModel,
    completion: Continuation<*>?,
) : suspend () -> ApiResult<List<BarChartUIModel>> {
    override suspend fun invoke() = viewModel.getMonthlyRevenuesUseCase(Unit)
}
