/*
 * Launches a suspending call in the service's lifecycle scope and hands its ApiResult to the
 * success or error callback, returning the Job so the caller can cancel it.
 */
package app.extensions

import androidx.lifecycle.lifecycleScope
import result.ApiResult
import result.handle
import app.service.BaseService
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

fun BaseService.execute(
    block: suspend () -> ApiResult<Any>,
    success: suspend (Any?) -> Unit = {},
    error: suspend (ApiResult.Failure) -> Unit = {}
): Job {
    return lifecycleScope.launch {
        val result = block()
        result.handle(
            success,
            {
                // Skip the error callback once the launching scope is no longer active
                if (isActive) error(it)
            }
        )
    }
}
