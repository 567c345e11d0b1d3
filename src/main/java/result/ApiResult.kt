package result

import com.lorvonix.data.exception.BaseException

/**
 * Outcome of a remote or local call: Success carries the payload, Failure the error that stopped it.
 */
sealed class ApiResult<out T> {

    data class Success<out T>(val data: T) : ApiResult<T>() {
        // Older call sites name the payload value or response; all three are the same object.
        val value: T get() = data
        val response: T get() = data
    }

    /**
     * A failed call. Every failure is an Error (the name older call sites use), so checking for
     * either one covers the other.
     */
    sealed class Failure(val error: BaseException) : ApiResult<Nothing>() {
        val exception: BaseException get() = error

        companion object {
            operator fun invoke(error: BaseException): Failure = Error(error)
        }
    }

    class Error(exception: BaseException) : Failure(exception)
}

/**
 * Re-types a failed result for another payload type; the error is kept.
 */
fun <T> ApiResult<*>.toFailure(): ApiResult<T> = ApiResult.Failure((this as ApiResult.Failure).error)

@JvmName("toFailureOf")
fun <T> toFailure(result: ApiResult<*>): ApiResult<T> = result.toFailure()

/**
 * The same failed result, seen as a result of another payload type.
 */
fun <T> ApiResult<*>.asFailure(): ApiResult<T> = this as ApiResult.Failure

/**
 * Wraps the exception into a failed result.
 */
fun BaseException.asFailure(): ApiResult.Failure = ApiResult.Failure(this)

fun <T> ApiResult<*>.castFailure(): ApiResult<T> = this as ApiResult.Failure

@JvmName("castFailureOf")
fun <T, R> castFailure(result: ApiResult<R>): ApiResult<T> = result.castFailure()

fun ApiResult<*>.asError(): ApiResult.Error = this as ApiResult.Error

val ApiResult<*>.isSuccess: Boolean
    get() = this is ApiResult.Success

@JvmName("isSuccessResult")
fun ApiResult<*>.isSuccess(): Boolean = this is ApiResult.Success

/**
 * Calls onSuccess with the payload or onFailure with the failure.
 */
suspend inline fun <T> ApiResult<T>.handle(
    onSuccess: suspend (T) -> Unit,
    onFailure: suspend (ApiResult.Failure) -> Unit,
) {
    when (this) {
        is ApiResult.Success -> onSuccess(data)
        is ApiResult.Failure -> onFailure(this)
    }
}

inline fun <T> ApiResult<T>.handleResult(
    onSuccess: (T) -> Unit,
    onFailure: (ApiResult.Failure) -> Unit,
) {
    when (this) {
        is ApiResult.Success -> onSuccess(data)
        is ApiResult.Failure -> onFailure(this)
    }
}

/** [handleResult] with the result as its first argument (the soft-POS commission's handlers). */
@JvmName("handleResultOf")
inline fun <T> handleResult(result: ApiResult<T>, onSuccess: (T) -> Any?, onFailure: (ApiResult.Failure) -> Any?) {
    when (result) {
        is ApiResult.Success -> onSuccess(result.data)
        is ApiResult.Failure -> onFailure(result)
    }
}

/**
 * Maps a successful response's data (null when the body had none) to a new payload; a failure is
 * passed on unchanged.
 */
inline fun <D, R> ApiResult<com.lorvonix.data.model.response.DataResponse<D>>.returnOnSuccess(
    transform: (D?) -> R,
): ApiResult<R> = when (this) {
    is ApiResult.Success -> ApiResult.Success(transform(data.data))
    is ApiResult.Failure -> this
}
