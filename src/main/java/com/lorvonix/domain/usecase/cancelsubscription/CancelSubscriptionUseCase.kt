/*
 * Cancels a subscription through the repository and turns the reply into a UI model. The plan
 * code, id and text from the params go into a request. A success that carries data yields its
 * message. A success without data becomes an EmptyDataException failure, and any other result is
 * recast as a failure of the UI model type.
 */
package com.lorvonix.domain.usecase.cancelsubscription

import result.ApiResult
import result.castFailure
import app.subscription.SubscriptionRepository
import com.lorvonix.data.exception.EmptyDataException
import com.lorvonix.data.model.request.CancelSubscriptionRequest
import com.lorvonix.domain.model.parammodel.CancelSubscriptionParams
import com.lorvonix.domain.model.uimodel.SubscriptionCancelUIModel
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import app.extensions.orEmpty

class CancelSubscriptionUseCase(
        private val repository: SubscriptionRepository
) : BaseApiUseCase<SubscriptionCancelUIModel, CancelSubscriptionParams>() {

    /**
     * Hands off to execute, so calls made through the base class and direct calls take the same
     * path.
     */
    override suspend fun perform(param: CancelSubscriptionParams): ApiResult<SubscriptionCancelUIModel> {
        return execute(params = param)
    }

    suspend fun execute(
            params: CancelSubscriptionParams
    ): ApiResult<SubscriptionCancelUIModel> {
        val cancelRequest = CancelSubscriptionRequest(params.planCode, params.id, params.text)
        val response = repository.cancelSubscription(cancelRequest)
        return if (response is ApiResult.Success) {
            val safeResponse = response.value.data
            if (safeResponse != null) {
                // A null message falls back to orEmpty instead of failing a cancellation that
                // succeeded.
                ApiResult.Success(SubscriptionCancelUIModel(message = safeResponse.message.orEmpty()))
            } else {
                ApiResult.Failure(EmptyDataException)
            }
        } else {
            response.castFailure()
        }
    }

    companion object {
        const val TAG = "CancelSubscriptionUseCase"
    }
}
