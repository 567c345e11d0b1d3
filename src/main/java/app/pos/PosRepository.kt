/*
 * Declares the suspending POS operations the app calls: status checks, commission calculation,
 * activation, payments, receipts, revenue and applying for a POS. Every call returns its response
 * type wrapped in ApiResult rather than the bare response, so callers branch on that result.
 * PosRepositoryDelegate implements this contract by forwarding each call.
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

interface PosRepository {

    /**
     * Each method is a suspend function, so it must be called from a coroutine or from another
     * suspend function.
     */
    suspend fun checkStatus(
        request: CheckPosStatusRequest,
    ): ApiResult<CheckPosStatusResponse>

    suspend fun calculateCommission(
        request: CalculatePosCommissionRequest,
    ): ApiResult<CalculatePosCommissionResponse>

    /**
     * Takes no arguments; confirmActivation, applyPos and updateReceipt all carry EmptyResponse as
     * their ApiResult payload.
     */
    suspend fun confirmActivation(): ApiResult<EmptyResponse >

    suspend fun getActivationPages(): ApiResult<PosActivationPagesResponse>

    suspend fun voidPayment(
        request: VoidPosPaymentRequest,
    ): ApiResult<VoidPosPaymentResponse>

    /**
     * Unlike the other lookups, a receipt is requested by its bare id string rather than by a
     * request object.
     */
    suspend fun getReceipt(
        receiptId: String,
    ): ApiResult<GetPosReceiptResponse>

    suspend fun startPayment(
        request: StartPosPaymentRequest,
    ): ApiResult<StartPosPaymentResponse>

    suspend fun applyPos(
        request: ApplyPosRequest,
    ): ApiResult<EmptyResponse >

    suspend fun getRevenue(
        request: GetPosRevenueRequest,
    ): ApiResult<GetPosRevenueResponse>

    suspend fun updateReceipt(
        request: UpdatePosReceiptRequest,
    ): ApiResult<EmptyResponse >
}
