/*
 * Sends a POS payment result for a receipt token to the repository and reports only success or
 * failure. The base-class entry point perform just delegates to execute.
 */
package com.lorvonix.domain.usecase.updateposreceipt

import com.lorvonix.data.model.request.UpdatePosReceiptRequest
import com.lorvonix.domain.model.parammodel.UpdatePosReceiptParameter
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import com.lorvonix.domain.usecase.base.EmptyResultMapper
import app.pos.PosRepository
import result.ApiResult

class UpdatePosReceiptUseCase(
    private val repository: PosRepository
) : BaseApiUseCase<Unit, UpdatePosReceiptParameter>() {

    override suspend fun perform(param: UpdatePosReceiptParameter): ApiResult<Unit> = execute(param)

    suspend fun execute(parameter: UpdatePosReceiptParameter): ApiResult<Unit> {

        // Only the token and payment result are copied into the request; nothing is checked here,
        // so values reach the repository as given.
        val request = UpdatePosReceiptRequest(
            token = parameter.token,
            paymentResult = parameter.paymentResult
        )

        return EmptyResultMapper.toEmptyResult(repository.updateReceipt(request))
    }


    companion object {
        const val TAG = "UpdatePosReceipt"
    }
}
