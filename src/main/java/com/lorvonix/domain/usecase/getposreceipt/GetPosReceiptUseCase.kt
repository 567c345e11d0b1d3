/*
 * Looks up a POS receipt by id and returns its receipt URL as a plain string. A missing data body
 * becomes an EmptyDataException failure, and repository failures pass through unchanged.
 */
package com.lorvonix.domain.usecase.getposreceipt

import app.extensions.orEmpty
import result.ApiResult
import result.toFailure
import com.lorvonix.data.exception.EmptyDataException
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import app.pos.PosRepository

class GetPosReceiptUseCase(
    private val repository: PosRepository,
) : BaseApiUseCase<String, String>() {

    override suspend fun perform(param: String): ApiResult<String> =
        execute(param)

    suspend fun execute(id: String): ApiResult<String> {
        return when (val result = repository.getReceipt(id)) {
            is ApiResult.Success -> {
                val data = result.value.data
                    ?: return ApiResult.Failure(EmptyDataException)
                // Data that is present but has no receiptURL still counts as a success and carries
                // whatever orEmpty yields for null.
                ApiResult.Success(data.receiptURL.orEmpty())
            }
            is ApiResult.Failure -> result.toFailure()
        }
    }

    companion object {
        const val TAG = "GetBarcodeURL"
    }
}
