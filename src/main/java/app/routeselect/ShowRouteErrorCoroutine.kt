package app.routeselect

import result.ApiResult
import app.viewmodel2.DefaultErrorMessage
import kotlin.coroutines.Continuation

/**
 * Shows the failure using the view model's resources, with DefaultErrorMessage supplied.
 */
internal suspend fun RouteSelectionViewModel.showRouteErrorCoroutine(failure: ApiResult.Failure) {
    showError(failure, resources, DefaultErrorMessage())
}

/** The smart route cancel's failure step, as its cancel action hands it to executeWithDefaults. */
class ShowRouteErrorCoroutine(
    private val viewModel: RouteSelectionViewModel,
    completion: Continuation<*>?,
) : suspend (ApiResult.Failure) -> Unit {
    override suspend fun invoke(failure: ApiResult.Failure) = viewModel.showRouteErrorCoroutine(failure)
}
