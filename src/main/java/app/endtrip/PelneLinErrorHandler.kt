package app.endtrip

import app.viewmodel2.DefaultErrorMessage
import result.ApiResult

/**
 * Failures are only displayed; payment state is left untouched here.
 */
internal fun EndTripViewModel.pelneLinErrorHandler(): (ApiResult.Failure) -> Unit =
    { showError(it, resourceProvider, DefaultErrorMessage()) }

/**
 * [pelneLinErrorHandler] as the failure handler that the end button hands to execute.
 */
internal class PelneLinErrorHandler(private val viewModel: EndTripViewModel) : suspend (ApiResult.Failure) -> Unit {
    override suspend fun invoke(failure: ApiResult.Failure) = viewModel.pelneLinErrorHandler().invoke(failure)
}
