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
 * The form Java callers use for [execute]: each set bit of [mask] (bit 1 = onSuccess, 2 = onError,
 * 3 = onCompleted, 4 = showLoading) takes that parameter's default instead of the value passed.
 */
fun <T> BaseViewModel2.executeWithDefaults(
    serviceCall: suspend () -> ApiResult<T>,
    onSuccess: (suspend (T) -> Unit)?,
    onError: (suspend (ApiResult.Failure) -> Unit)?,
    onCompleted: (suspend () -> Unit)?,
    showLoading: Boolean,
    mask: Int,
): Job {
    val success: suspend (T) -> Unit = if (mask and 2 != 0 || onSuccess == null) ({}) else onSuccess
    val error: suspend (ApiResult.Failure) -> Unit = if (mask and 4 != 0 || onError == null) ({}) else onError
    val completed: suspend () -> Unit = if (mask and 8 != 0 || onCompleted == null) ({}) else onCompleted
    return execute(serviceCall, success, error, completed, if (mask and 16 != 0) true else showLoading)
}

/** [executeWithDefaults] under the name the other Java callers use. */
@JvmName("executeWithDefaults\$default")
fun <T> BaseViewModel2.executeWithDefaultsMasked(
    serviceCall: suspend () -> ApiResult<T>,
    onSuccess: (suspend (T) -> Unit)?,
    onError: (suspend (ApiResult.Failure) -> Unit)?,
    onCompleted: (suspend () -> Unit)?,
    showLoading: Boolean,
    mask: Int,
): Job = executeWithDefaults(serviceCall, onSuccess, onError, onCompleted, showLoading, mask)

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
