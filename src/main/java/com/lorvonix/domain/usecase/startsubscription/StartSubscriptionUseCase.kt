/*
 * Starts a subscription by wrapping the string parameter in a StartSubscriptionRequest, sending it
 * through SubscriptionRepository and turning the reply into a SubscriptionStartUIModel result.
 * perform, the BaseApiUseCase entry point, only forwards to execute, so callers may use either
 * one. A repository failure is passed on through toFailure.
 */
package com.lorvonix.domain.usecase.startsubscription

import app.extensions.orEmpty
import app.subscription.SubscriptionRepository
import com.lorvonix.data.exception.EmptyDataException
import com.lorvonix.data.model.request.StartSubscriptionRequest
import com.lorvonix.domain.model.uimodel.SubscriptionStartUIModel
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import result.ApiResult
import result.toFailure

class StartSubscriptionUseCase constructor(private val repository: SubscriptionRepository) : BaseApiUseCase<SubscriptionStartUIModel, String>() {
    companion object {
        const val TAG = "StartSubscriptionUseCase"
    }

    override suspend fun perform(param: String): ApiResult<SubscriptionStartUIModel> {
        return execute(param)
    }

    suspend fun execute(param: String): ApiResult<SubscriptionStartUIModel> {
        val request = StartSubscriptionRequest(param)
        return when (val result = repository.startSubscription(request)) {
            is ApiResult.Success -> {
                val data = result.value.data
                // A success with no data payload is still reported as a failure, so callers never
                // get a model built from null data.
                if (data == null) {
                    ApiResult.Failure(EmptyDataException)
                } else {
                    ApiResult.Success(SubscriptionStartUIModel(message = data.message.orEmpty()))
                }
            }
            is ApiResult.Failure -> result.toFailure()
        }
    }
}
