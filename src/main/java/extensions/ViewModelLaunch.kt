package extensions

import app.extensions.launchRequest
import kotlinx.coroutines.Job
import result.ApiResult
import viewmodel.BaseViewModel

/**
 * Runs [block] in the view model's scope with the loading overlay shown, then hands the payload
 * to [onSuccess] or the failure to [onError].
 */
fun <T> BaseViewModel.launch(
    block: suspend () -> ApiResult<T>,
    onSuccess: suspend (T) -> Unit = {},
    onError: suspend (ApiResult.Failure) -> Unit = {},
): Job = launchRequest(block, onSuccess, onError)
