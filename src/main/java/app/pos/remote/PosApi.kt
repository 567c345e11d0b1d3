/*
 * Declares the Retrofit endpoints for the POS payment flow: applying and activating, checking
 * status, starting, voiding and pricing payments, reading earnings, and reading or updating
 * receipts. Each call is a suspend function that returns the parsed body, and Retrofit throws on a
 * non-2xx response. Calls on one payment are addressed by the paymentToken path segment.
 */
package app.pos.remote

import com.lorvonix.data.model.request.ApplyPosRequest
import com.lorvonix.data.model.request.CalculatePosCommissionRequest
import com.lorvonix.data.model.request.GetPosReceiptResponse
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
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface PosApi {

    @POST("bitaksipos/payments/init")
    suspend fun startPosPayment(
        @Body request: StartPosPaymentRequest
    ): StartPosPaymentResponse

    /**
     * The caller's POS version is sent as the posVersion query parameter.
     */
    @GET("bitaksipos/status")
    suspend fun checkPosStatus(
        @Query("posVersion") posVersion: Long
    ): CheckPosStatusResponse

    @POST("bitaksipos/payments/{paymentToken}/void")
    suspend fun voidPosPayment(
        @Path("paymentToken") paymentToken: String,
        @Body request: VoidPosPaymentRequest
    ): VoidPosPaymentResponse

    /**
     * Returns EmptyResponse, so only success or a thrown exception tells the caller anything;
     * activatePos behaves the same way.
     */
    @POST("bitaksipos/apply")
    suspend fun applyPos(
        @Body request: ApplyPosRequest
    ): EmptyResponse

    @GET("bitaksipos/applications/pages")
    suspend fun getPosActivationPages(): PosActivationPagesResponse

    @PUT("bitaksipos/applications/activation")
    suspend fun activatePos(): EmptyResponse

    /**
     * Paged by limit and offset; for example, limit 20 with offset 40 asks for the third page of
     * 20 entries.
     */
    @GET("bitaksipos/earnings")
    suspend fun getPosRevenue(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): GetPosRevenueResponse

    /**
     * Shares its path with getPosReceipt below: PUT writes the receipt and GET reads it back.
     */
    @PUT("bitaksipos/payments/{paymentToken}/receipt")
    suspend fun updatePosReceipt(
        @Path("paymentToken") paymentToken: String,
        @Body request: UpdatePosReceiptRequest
    ): EmptyResponse

    @GET("bitaksipos/payments/{paymentToken}/receipt")
    suspend fun getPosReceipt(
        @Path("paymentToken") paymentToken: String
    ): GetPosReceiptResponse

    @POST("bitaksipos/calculate-commission")
    suspend fun calculatePosCommission(
        @Body request: CalculatePosCommissionRequest
    ): CalculatePosCommissionResponse
}
