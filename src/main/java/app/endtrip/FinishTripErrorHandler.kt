package app.endtrip

import app.viewmodel2.DefaultErrorMessage
import com.lorvonix.domain.model.ApiResult

/**
 * Failure is only shown to the user; no state is changed.
 */
internal fun EndTripViewModel.finishTripErrorHandler(): (ApiResult.Failure) -> Unit =
    { showError(it, resourceProvider, DefaultErrorMessage()) }
