package app.home.viewmodel

import app.viewmodel2.DefaultErrorMessage
import result.ApiResult
import kotlin.coroutines.Continuation

internal suspend fun smartRouteErrorCoroutine(item: ApiResult.Failure, viewModel: HomeViewModel) {
    // Shows the failure with the view model's resources and a DefaultErrorMessage.
    viewModel.showError(item, viewModel.resources, DefaultErrorMessage())
}

/** The smart-route entry's failure step, as the home screen's retry click hands it to executeWithDefaults. */
internal class SmartRouteErrorCoroutine(
    private val viewModel: HomeViewModel,
    completion: Continuation<*>?,
) : suspend (ApiResult.Failure) -> Unit {
    override suspend fun invoke(item: ApiResult.Failure) = smartRouteErrorCoroutine(item, viewModel)
}
