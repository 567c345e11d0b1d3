package app.routeselect

import com.lorvonix.domain.model.uimodel.CancelSmartRouteUIModel
import kotlin.coroutines.Continuation
import result.ApiResult

/**
 * Suspends until the cancel use case finishes and returns its result.
 */
internal suspend fun RouteSelectionViewModel.cancelSmartRouteCoroutine() =
    cancelSmartRouteUseCase.execute()

/** The smart route's cancel request, as its cancel action hands it to executeWithDefaults. */
class CancelSmartRouteCoroutine(
    private val viewModel: RouteSelectionViewModel,
    completion: Continuation<*>?,
) : suspend () -> ApiResult<CancelSmartRouteUIModel> {
    override suspend fun invoke() = viewModel.cancelSmartRouteCoroutine()
}
