package app.endtrip

import app.viewmodel2.DefaultErrorMessage
import result.ApiResult

/**
 * Failures are only displayed; payment state is left untouched here.
 */
internal fun EndTripViewModel.pelneLinErrorHandler(): (ApiResult.Failure) -> Unit =
    { showError(it, resourceProvider, DefaultErrorMessage()) }
