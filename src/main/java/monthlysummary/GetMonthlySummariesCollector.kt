package monthlysummary

import com.lorvonix.domain.model.uimodel.MonthlySummaryUiModel
import kotlin.coroutines.Continuation

/**
 * A successful load replaces the whole list shown by the screen.
 */
class GetMonthlySummariesCollector(
    private val viewModel: MonthlySummaryListViewModel,
    private val continuation: Continuation<*>?,
) : suspend (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(data: Any?) {
        viewModel.monthlySummariesState.emit(data as List<MonthlySummaryUiModel>)
    }
}
