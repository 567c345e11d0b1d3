/*
 * Asks the subscription repository whether the user is subscribed and wraps the answer in a
 * HasSubscriptionUIModel. A repository failure is passed on through castFailure.
 */
package com.lorvonix.domain.usecase.checksubscription

import app.subscription.SubscriptionRepository
import com.lorvonix.data.exception.EmptyDataException
import com.lorvonix.domain.model.uimodel.HasSubscriptionUIModel
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import app.extensions.isTrue
import result.ApiResult
import result.castFailure

class CheckSubscriptionUseCase constructor(
    private val repository: SubscriptionRepository
) : BaseApiUseCase<HasSubscriptionUIModel, Unit>() {

    override suspend fun perform(param: Unit): ApiResult<HasSubscriptionUIModel> = execute()

    suspend fun execute(): ApiResult<HasSubscriptionUIModel> {
        val subscriptionResult = repository.checkSubscription()

        return if (subscriptionResult is ApiResult.Success) {
            val data = subscriptionResult.value.data
                ?: return ApiResult.Failure(EmptyDataException)
            // isSubscribed is reduced to a non-null Boolean through isTrue before it goes into the
            // UI model.
            val uiModel = HasSubscriptionUIModel(isSubscribed = data.isSubscribed.isTrue())

            ApiResult.Success(uiModel)
        } else {
            subscriptionResult.castFailure()
        }
    }

    companion object {
        const val TAG = "CheckSubscriptionUseCase"
    }
}
