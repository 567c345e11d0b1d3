/*
 * Serves as the base for remote data sources. execute runs a request block on the IO dispatcher
 * and wraps its response in ApiResult.Success, or its error in ApiResult.Failure instead of
 * throwing.
 */
package repository.base

import com.lorvonix.data.exception.BaseException
import com.lorvonix.data.model.response.BaseResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.ApiResult

open class BaseRemoteDataSource {

    open suspend fun <T : BaseResponse> execute(
        block: suspend () -> T
    ): ApiResult<T> {
        return try {
            withContext(Dispatchers.IO) {
                block()
            }.let {
                return@let ApiResult.Success(it)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: com.lorvonix.data.exception.BadRequestException) {
            // The backend's refusal: its code, title and message reach the caller.
            return ApiResult.Failure(com.lorvonix.data.exception.ServiceException(e.data?.error?.title, e.data?.error?.message, cause = e, errorCode = e.data?.error?.code))
        } catch (e: Exception) {
            return ApiResult.Failure(BaseException(e))
        }
    }

}
