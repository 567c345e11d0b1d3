/*
 * Implements PosRepository by passing each call, with its argument unchanged, to the PosRepository
 * given at construction and returning that call's ApiResult as it is. It keeps no state of its own
 * and adds no checks, retries or error handling, so results, failures and the coroutine context
 * all come from the wrapped instance.
 */
package app.pos

import result.ApiResult
import com.lorvonix.data.model.request.ApplyPosRequest
import com.lorvonix.data.model.request.CalculatePosCommissionRequest
import com.lorvonix.data.model.request.CheckPosStatusRequest
import com.lorvonix.data.model.request.GetPosReceiptResponse
import com.lorvonix.data.model.request.GetPosRevenueRequest
import com.lorvonix.data.model.request.StartPosPaymentRequest
import com.lorvonix.data.model.request.UpdatePosReceiptRequest
import com.lorvonix.data.model.request.VoidPosPaymentRequest
import com.lorvonix.data.model.response.CalculatePosCommissionResponse
import com.lorvonix.data.model.response.CheckPosStatusResponse
import com.lorvonix.data.model.response.EmptyResponse
import com.lorvonix.data.model.response.GetPosRevenueResponse
import com.lorvonix.data.model.response.PosActivationPagesResponse
import com.lorvonix.data.model.response.StartPosPaymentResponse
import com.lorvonix.data.model.response.VoidPosPaymentResponse

/**
 * Forwards every call to the wrapped [repository].
 */
class PosRepositoryDelegate(private val repository: PosRepository) : PosRepository {
    override suspend fun checkStatus(
        request: CheckPosStatusRequest,
    ): ApiResult<CheckPosStatusResponse> {
        // Suspends only for as long as the wrapped call does; an exception thrown there is not
        // caught here and reaches the caller.
        return repository.checkStatus(request)
    }

    override suspend fun calculateCommission(
        request: CalculatePosCommissionRequest,
    ): ApiResult<CalculatePosCommissionResponse> {
        return repository.calculateCommission(request)
    }

    override suspend fun confirmActivation(): ApiResult<EmptyResponse> {
        // There is no argument to forward, and the wrapped result is returned untouched, as it is
        // for applyPos and updateReceipt.
        return repository.confirmActivation()
    }

    override suspend fun getActivationPages(): ApiResult<PosActivationPagesResponse> {
        return repository.getActivationPages()
    }

    override suspend fun voidPayment(
        request: VoidPosPaymentRequest,
    ): ApiResult<VoidPosPaymentResponse> {
        return repository.voidPayment(request)
    }

    override suspend fun getReceipt(
        receiptId: String,
    ): ApiResult<GetPosReceiptResponse> {
        // The id string is forwarded without validation, so an empty id reaches the wrapped
        // repository as it is.
        return repository.getReceipt(receiptId)
    }

    override suspend fun startPayment(
        request: StartPosPaymentRequest,
    ): ApiResult<StartPosPaymentResponse> {
        // Starting and voiding payments both go to the same wrapped instance, and no ordering
        // between them is checked here.
        return repository.startPayment(request)
    }

    override suspend fun applyPos(
        request: ApplyPosRequest,
    ): ApiResult<EmptyResponse> {
        return repository.applyPos(request)
    }

    override suspend fun getRevenue(
        request: GetPosRevenueRequest,
    ): ApiResult<GetPosRevenueResponse> {
        return repository.getRevenue(request)
    }

    override suspend fun updateReceipt(
        request: UpdatePosReceiptRequest,
    ): ApiResult<EmptyResponse> {
        return repository.updateReceipt(request)
    }
}
