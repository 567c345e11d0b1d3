package app.extensions

import app.viewmodel2.BaseViewModel2
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import result.ApiResult
import result.handleResult

fun BaseViewModel2.execute(
    serviceCall: suspend () -> ApiResult<Any?>,
    onSuccess: suspend (Any?) -> Unit = {},
    onError: suspend (ApiResult.Failure) -> Unit = {},
    onCompleted: suspend () -> Unit = {},
    showLoading: Boolean = true,
) = run {
    if (showLoading) {
        overlayManager.show()
    }
    L2.b_2.g(this).launch {
        val response = serviceCall()
        if (showLoading) {
            overlayManager.hide()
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
