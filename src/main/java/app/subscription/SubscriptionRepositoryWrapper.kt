/*
 * Callers hold this wrapper as their SubscriptionRepository while the wrapped instance does the
 * work; nothing is retried, cached or mapped, so every ApiResult, success or failure, comes back
 * exactly as the wrapped call produced it.
 */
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
 * Forwards every call unchanged to the wrapped repository and adds no behaviour of its own.
 */
class SubscriptionRepositoryWrapper(
    private val repository: SubscriptionRepository
) : SubscriptionRepository {

    override suspend fun getCancelReasons(): ApiResult<SubscriptionCancelReasonResponse> =
        repository.getCancelReasons()

    override suspend fun cancelSubscription(request: CancelSubscriptionRequest): ApiResult<CancelSubscriptionResponse> =
        repository.cancelSubscription(request)

    override suspend fun checkSubscription(): ApiResult<CheckSubscriptionResponse> =
        repository.checkSubscription()

    override suspend fun startSubscription(request: StartSubscriptionRequest): ApiResult<StartSubscriptionResponse> =
        repository.startSubscription(request)

    /**
     * getPlans is not overridden here, so its default calls this method, and the wrapped
     * repository's getSubscriptionPlans answers it even if the wrapped class overrides getPlans.
     */
    override suspend fun getSubscriptionPlans(): ApiResult<SubscriptionPlanResponse> =
        repository.getSubscriptionPlans()

    override suspend fun getSubscriptionDetail(): ApiResult<SubscriptionDetailResponse> =
        repository.getSubscriptionDetail()
}
