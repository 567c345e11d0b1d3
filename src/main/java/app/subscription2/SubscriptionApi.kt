/*
 * Declares the Retrofit endpoints for driver subscriptions as suspend functions, and each one
 * returns its decoded response body directly. Because of this, Retrofit reports a non-2xx response
 * by throwing rather than by returning a value. Calls that target one plan put the plan code in
 * the URL path. The same path, subscriptions/{planCode}, starts a plan with POST and cancels it
 * with DELETE.
 */
package app.subscription2

import com.lorvonix.data.model.response.CancelSubscriptionResponse
import com.lorvonix.data.model.response.CheckSubscriptionResponse
import com.lorvonix.data.model.response.StartSubscriptionResponse
import com.lorvonix.data.model.response.SubscriptionCancelReasonResponse
import com.lorvonix.data.model.response.SubscriptionDetailResponse
import com.lorvonix.data.model.response.SubscriptionPlanResponse

import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface SubscriptionApi {

    @GET("subscriptions/cancel-reasons")
    suspend fun getCancelReasons(): SubscriptionCancelReasonResponse

    /**
     * reasonId is always sent as a query parameter. Retrofit leaves a null reasonText out of the
     * query string entirely.
     */
    @DELETE("subscriptions/{planCode}")
    suspend fun cancelSubscription(
        @Path("planCode") planCode: String,
        @Query("reasonId") reasonId: String,
        @Query("reasonText") reasonText: String?
    ): CancelSubscriptionResponse

    /**
     * This checks the subscription state only. The fuller record comes from getSubscriptionDetail.
     */
    @GET("subscriptions/status")
    suspend fun checkSubscription(): CheckSubscriptionResponse

    @POST("subscriptions/{planCode}")
    suspend fun startSubscription(
        @Path("planCode") planCode: String
    ): StartSubscriptionResponse

    @GET("subscriptions/driver-plans")
    suspend fun getSubscriptionPlans(): SubscriptionPlanResponse

    @GET("subscriptions")
    suspend fun getSubscriptionDetail(): SubscriptionDetailResponse
}
