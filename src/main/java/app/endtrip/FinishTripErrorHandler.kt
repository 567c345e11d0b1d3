/*
 * Builds a failure callback that shows the error with a default message.
 */
package app.endtrip

import app.viewmodel2.DefaultErrorMessage
import result.ApiResult

internal fun EndTripViewModel.finishTripErrorHandler(): (ApiResult.Failure) -> Unit =
    { showError(it, resourceProvider, DefaultErrorMessage()) }
