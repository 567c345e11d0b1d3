/*
 * Reverses a cancellation by restarting the subscription and then reloading its details. The start
 * call runs first with the given string. If it fails, that failure is returned and no detail
 * request is made. Otherwise the result of the detail use case, success or failure, becomes the
 * answer.
 */
package com.lorvonix.domain.usecase.cancelsubscription

import result.ApiResult
import com.lorvonix.domain.model.uimodel.SubscriptionDetailUiModel
import com.lorvonix.domain.usecase.base.BaseUseCase
import com.lorvonix.domain.usecase.getsubscriptiondetail.GetSubscriptionDetailUseCase
import com.lorvonix.domain.usecase.startsubscription.StartSubscriptionUseCase

class UndoCancelSubscriptionUseCase(
    private val startSubscriptionUseCase: StartSubscriptionUseCase,
    private val getSubscriptionDetailUseCase: GetSubscriptionDetailUseCase
) : BaseUseCase<SubscriptionDetailUiModel, String>() {

    override suspend fun perform(param: String): ApiResult<SubscriptionDetailUiModel> {
        return execute(param)
    }

    suspend fun execute(param: String): ApiResult<SubscriptionDetailUiModel> {
        val startApiResult = startSubscriptionUseCase.executeApi(param)
        // Only an explicit Failure stops the chain. Any other result from the start call goes on
        // to the detail fetch.
        return if (startApiResult is ApiResult.Failure) {
            startApiResult
        } else {
            getSubscriptionDetailUseCase.executeApi(Unit)
        }
    }
}
