package app.chart

import com.lorvonix.domain.model.uimodel.BarChartUIModel
import kotlin.coroutines.Continuation

/**
 * The monthly revenues' success step on the wallet tab's reload: with nothing selected the last month is preselected
 * and labels the chart; the list goes to the bars.
 */
class MonthlyRevenueSuccess(
    private val viewModel: MonthlyRevenueViewModel,
    completion: Continuation<*>?,
) : suspend (List<BarChartUIModel>) -> Unit {
    override suspend fun invoke(revenues: List<BarChartUIModel>) {
        with(viewModel) {
            if (selectedModel == null && revenues.isNotEmpty()) {
                val model = revenues.last()
                selectedModel = model
                chartLabel.set(model.drawAmountText)
            }
            monthlyRevenues.value = revenues
        }
    }
}
