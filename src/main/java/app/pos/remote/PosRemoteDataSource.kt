/*
 * Implements PosRepository by forwarding each repository call to one PosApi method and returning
 * its outcome as an ApiResult through the execute helper inherited from BaseRemoteDataSource. The
 * class keeps no state besides the PosApi instance, so calls are independent and need no set
 * order. Some methods send the whole request as the body, while others unpack single fields into
 * separate arguments, so any change to a request type must match how its fields reach the API.
 */
package app.pos.remote

import repository.base.BaseRemoteDataSource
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
import app.pos.PosRepository
import result.ApiResult

class PosRemoteDataSource(private val apiService: PosApi) : BaseRemoteDataSource(), PosRepository {
    override suspend fun updateReceipt(request: UpdatePosReceiptRequest): ApiResult<EmptyResponse> = execute {
        // The token goes in as its own argument and also inside the full request, so the receipt's
        // identity and the body both come from the same object.
        apiService.updatePosReceipt(request.token, request)
    }

    override suspend fun getRevenue(request: GetPosRevenueRequest): ApiResult<GetPosRevenueResponse> = execute {
        // Only limit and offset reach the API, so any other field added to GetPosRevenueRequest is
        // dropped here.
        apiService.getPosRevenue(request.limit, request.offset)
    }

    override suspend fun applyPos(request: ApplyPosRequest): ApiResult<EmptyResponse> = execute {
        apiService.applyPos(request)
    }

    override suspend fun startPayment(request: StartPosPaymentRequest): ApiResult<StartPosPaymentResponse> = execute {
        apiService.startPosPayment(request)
    }

    override suspend fun getReceipt(token: String): ApiResult<GetPosReceiptResponse> = execute {
        apiService.getPosReceipt(token)
    }

    override suspend fun voidPayment(request: VoidPosPaymentRequest): ApiResult<VoidPosPaymentResponse> = execute {
        // paymentToken is sent apart from the body, the same pattern as updateReceipt.
        apiService.voidPosPayment(request.paymentToken, request)
    }

    override suspend fun getActivationPages(): ApiResult<PosActivationPagesResponse> = execute {
        apiService.getPosActivationPages()
    }

    override suspend fun confirmActivation(): ApiResult<EmptyResponse> = execute {
        apiService.activatePos()
    }

    override suspend fun calculateCommission(request: CalculatePosCommissionRequest): ApiResult<CalculatePosCommissionResponse> = execute {
        apiService.calculatePosCommission(request)
    }

    override suspend fun checkStatus(request: CheckPosStatusRequest): ApiResult<CheckPosStatusResponse> = execute {
        // Only posVersion is forwarded, so other fields of the request are ignored.
        apiService.checkPosStatus(request.posVersion)
    }
}
