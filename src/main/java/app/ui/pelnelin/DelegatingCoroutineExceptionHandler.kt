package app.ui.pelnelin

import app.ui.common2.PelneLinRevenueViewModel
import app.viewmodel2.BaseViewModel2
import com.lorvonix.domain.model.uimodel.PosRevenueUIModel

/**
 * Success handler of a PelneLin request, picked by kind. Kind 1 hands a loaded revenue page to a
 * PelneLinRevenueViewModel; the target must be one, or the cast throws.
 */
class DelegatingCoroutineExceptionHandler(
    private val target: BaseViewModel2,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        when (kind) {
            1 -> (target as PelneLinRevenueViewModel).onRevenueLoaded(result as PosRevenueUIModel)
        }
    }
}
