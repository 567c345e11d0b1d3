/*
 * Implements SubscriptionRepository by sending each call to SubscriptionApi through the execute
 * helper from BaseRemoteDataSource, which turns each call into an ApiResult. This class keeps no
 * state apart from the injected API. It unpacks request objects into the path and query values
 * that the API declares.
 */
package app.subscription2

import app.subscription.SubscriptionRepository
import result.ApiResult
import repository.base.BaseRemoteDataSource

import com.lorvonix.data.model.request.CancelSubscriptionRequest
import com.lorvonix.data.model.request.StartSubscriptionRequest
import com.lorvonix.data.model.response.CancelSubscriptionResponse
import com.lorvonix.data.model.response.CheckSubscriptionResponse
import com.lorvonix.data.model.response.StartSubscriptionResponse
import com.lorvonix.data.model.response.SubscriptionCancelReasonResponse
import com.lorvonix.data.model.response.SubscriptionDetailResponse
import com.lorvonix.data.model.response.SubscriptionPlanResponse

class SubscriptionRemoteDataSource(
    private val apiService: SubscriptionApi
) : BaseRemoteDataSource(), SubscriptionRepository {

    override suspend fun getCancelReasons(): ApiResult<SubscriptionCancelReasonResponse> =
        execute {
            apiService.getCancelReasons()
        }

    override suspend fun cancelSubscription(request: CancelSubscriptionRequest): ApiResult<CancelSubscriptionResponse> =
        execute {
            // planCode goes into the URL path, and reasonId and reasonText become query
            // parameters. The request object itself is never sent as a body.
            apiService.cancelSubscription(request.planCode, request.reasonId, request.reasonText)
        }

    override suspend fun checkSubscription(): ApiResult<CheckSubscriptionResponse> =
        execute {
            apiService.checkSubscription()
        }

    override suspend fun startSubscription(request: StartSubscriptionRequest): ApiResult<StartSubscriptionResponse> =
        execute {
            // Only planCode is read from StartSubscriptionRequest, and the POST carries no body.
            apiService.startSubscription(request.planCode)
        }

    override suspend fun getSubscriptionPlans(): ApiResult<SubscriptionPlanResponse> =
        execute {
            apiService.getSubscriptionPlans()
        }

    override suspend fun getSubscriptionDetail(): ApiResult<SubscriptionDetailResponse> =
        execute {
            // This works like the other methods. A new execute call wraps the single API request,
            // and no results are cached between calls.
            apiService.getSubscriptionDetail()
        }
}
