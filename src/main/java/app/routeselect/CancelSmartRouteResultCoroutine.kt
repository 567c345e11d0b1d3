package app.routeselect

import app.extensions.postSuccess
import com.lorvonix.domain.model.uimodel.CancelSmartRouteUIModel
import kotlin.coroutines.Continuation

/**
 * Publishes the cancel outcome as a success to cancelSmartRouteResult observers.
 */
internal suspend fun RouteSelectionViewModel.cancelSmartRouteResultCoroutine(uiModel: CancelSmartRouteUIModel) {
    cancelSmartRouteResult.postSuccess(uiModel)
}

/** The smart route cancel's success step, as its cancel action hands it to executeWithDefaults. */
class CancelSmartRouteResultCoroutine(
    private val viewModel: RouteSelectionViewModel,
    completion: Continuation<*>?,
) : suspend (CancelSmartRouteUIModel) -> Unit {
    override suspend fun invoke(uiModel: CancelSmartRouteUIModel) = viewModel.cancelSmartRouteResultCoroutine(uiModel)
}
