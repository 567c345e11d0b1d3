/*
 * Wraps a suspending operation so callers receive an ApiResult instead of an exception: subclasses
 * implement perform, and invoke turns anything it throws into a failure.
 */
package com.lorvonix.domain.usecase.base

import result.ApiResult
import com.lorvonix.data.exception.BaseException
import java.text.ParseException
import org.json.JSONException

abstract class BaseUseCase<out Model : Any, in Param : Any> {

    @Throws(RuntimeException::class, ParseException::class, JSONException::class)
    abstract suspend fun perform(param: Param): ApiResult<Model>

    // Runs [perform] and turns any thrown exception into a failure result.
    open suspend operator fun invoke(param: Param): ApiResult<Model> {
        return try {
            perform(param)
        } catch (exception: Exception) {
            toErrorResult(exception)
        }
    }

    fun toErrorResult(exception: Exception): ApiResult.Failure {
        // An existing BaseException is kept as is, and any other exception is wrapped in a new
        // one, so each failure built here carries a BaseException.
        return if (exception is BaseException) ApiResult.Failure(exception)
        else ApiResult.Failure(BaseException(exception))
    }
}
