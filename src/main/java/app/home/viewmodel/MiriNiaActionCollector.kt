package app.home.viewmodel

import result.ApiResult
import app.viewmodel2.DefaultErrorMessage

/**
 * Every failure goes through showError with a DefaultErrorMessage.
 */
suspend fun HomeViewModel.handleActionFailure(action: ApiResult.Failure) { showError(action, resources, DefaultErrorMessage()) }
