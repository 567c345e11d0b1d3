package app.home.viewmodel

import kotlin.coroutines.Continuation
import result.ApiResult
import app.viewmodel2.DefaultErrorMessage

/**
 * Every failure goes through showError with a DefaultErrorMessage.
 */
suspend fun HomeViewModel.handleActionFailure(action: ApiResult.Failure) { showError(action, resources, DefaultErrorMessage()) }

/** The zone-choice entry's failure step, as the home screen's click hands it to executeWithDefaults. */
class MiriNiaActionCollector(
    private val viewModel: HomeViewModel,
    completion: Continuation<*>?,
) : suspend (ApiResult.Failure) -> Unit {
    override suspend fun invoke(action: ApiResult.Failure) = viewModel.handleActionFailure(action)
}
