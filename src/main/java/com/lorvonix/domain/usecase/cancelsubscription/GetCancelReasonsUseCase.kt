/*
 * Fetches the cancellation reasons from the repository and maps each entry to a
 * CancelSubscriptionReason. Each reason takes its id and text, with orEmpty fallbacks for nulls,
 * plus false and null for its last two arguments. A success without data becomes an
 * EmptyDataException failure, and other results are recast as failures. An empty list stays a
 * successful empty list.
 */
package com.lorvonix.domain.usecase.cancelsubscription

import app.extensions.orEmpty
import result.ApiResult
import result.castFailure
import app.subscription.SubscriptionRepository
import com.lorvonix.data.exception.EmptyDataException
import com.lorvonix.domain.model.uimodel.CancelSubscriptionReason
import com.lorvonix.domain.usecase.base.BaseApiUseCase

class GetCancelReasonsUseCase(
    private val subscriptionRepository: SubscriptionRepository
) : BaseApiUseCase<List<CancelSubscriptionReason>, Unit>() {

    override suspend fun perform(param: Unit): ApiResult<List<CancelSubscriptionReason>> {
        return execute()
    }

    suspend fun execute(): ApiResult<List<CancelSubscriptionReason>> {
        val apiResult = subscriptionRepository.getCancelReasons()
        return if (apiResult is ApiResult.Success) {
            val safeResult = apiResult.value.data
            if (safeResult != null) {
                // The reasons keep the repository's order, and duplicate entries are not removed.
                val cancelReasons = safeResult.map { data ->
                    CancelSubscriptionReason(data.id.orEmpty(), data.text.orEmpty(), false, null)
                }
                ApiResult.Success(cancelReasons)
            } else {
                ApiResult.Failure(EmptyDataException)
            }
        } else {
            apiResult.castFailure()
        }
    }

    companion object {
        const val TAG = "GetCancelReasonsUseCase"
    }
}
