package app.subscription

import result.ApiResult

import com.lorvonix.data.model.request.CancelSubscriptionRequest
import com.lorvonix.data.model.request.StartSubscriptionRequest
import com.lorvonix.data.model.response.CancelSubscriptionResponse
import com.lorvonix.data.model.response.CheckSubscriptionResponse
import com.lorvonix.data.model.response.StartSubscriptionResponse
import com.lorvonix.data.model.response.SubscriptionCancelReasonResponse
import com.lorvonix.data.model.response.SubscriptionDetailResponse
import com.lorvonix.data.model.response.SubscriptionPlanResponse

/**
 * The subscription calls the use cases make. SubscriptionRemoteDataSource implements it on top of
 * SubscriptionApi; every call returns its outcome as an ApiResult.
 */
interface SubscriptionRepository {

    suspend fun getCancelReasons(): ApiResult<SubscriptionCancelReasonResponse>

    suspend fun cancelSubscription(request: CancelSubscriptionRequest): ApiResult<CancelSubscriptionResponse>

    suspend fun checkSubscription(): ApiResult<CheckSubscriptionResponse>

    suspend fun startSubscription(request: StartSubscriptionRequest): ApiResult<StartSubscriptionResponse>

    suspend fun getSubscriptionPlans(): ApiResult<SubscriptionPlanResponse>

    suspend fun getSubscriptionDetail(): ApiResult<SubscriptionDetailResponse>

    /** The plans list under its shorter name (GetSubscriptionPlansUseCase). */
    suspend fun getPlans(): ApiResult<SubscriptionPlanResponse> = getSubscriptionPlans()
}
