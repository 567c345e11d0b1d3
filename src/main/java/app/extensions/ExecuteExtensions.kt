package app.extensions

import androidx.lifecycle.ViewModel
import app.viewmodel2.BaseViewModel2
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import result.ApiResult
import result.handleResult

@JvmOverloads
fun <T> BaseViewModel2.execute(
    serviceCall: suspend () -> ApiResult<T>,
    onSuccess: suspend (T) -> Unit = {},
    onError: suspend (ApiResult.Failure) -> Unit = {},
    onCompleted: suspend () -> Unit = {},
    showLoading: Boolean = true,
) = run {
    if (showLoading) {
        overlayManager.postDone()
    }
    viewModelScope.launch {
        val response = serviceCall()
        if (showLoading) {
            overlayManager.postIdle()
        }
        // Runs after the overlay is hidden and before the success or error callback.
        onCompleted()
        response.handleResult({ data ->
            onSuccess(data)
        }, { failure ->
            // Failures are only reported while the launching scope is still active
            if (isActive) {
                onError(failure)
            }
        })
    }
}

/**
 * Runs [call] in the view model's scope; a success's data goes to [onSuccess] and a failure to
 * [onError]. No loading overlay is shown.
 */
fun <T> ViewModel.executeUseCase(
    call: suspend () -> ApiResult<T>,
    onSuccess: suspend (T) -> Unit = {},
    onError: suspend (ApiResult.Error) -> Unit = {},
): Job = viewModelScope.launch {
    when (val result = call()) {
        is ApiResult.Success -> onSuccess(result.data)
        is ApiResult.Error -> onError(result)
    }
}
