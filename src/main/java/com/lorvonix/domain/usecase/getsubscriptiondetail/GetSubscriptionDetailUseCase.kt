/*
 * Fetches the current subscription detail from the repository and turns it into a
 * SubscriptionDetailUiModel wrapped in an ApiResult. perform, the BaseApiUseCase entry point,
 * ignores its Unit parameter and delegates to execute, which can also be called directly. A
 * success whose inner data payload is null becomes a Failure carrying EmptyDataException, while a
 * repository failure is passed on through toFailure. Missing fields are given defaults instead of
 * being rejected, so a partly filled payload still yields a success.
 */
package com.lorvonix.domain.usecase.getsubscriptiondetail

import app.collection.ImmutableList
import app.socket3.DateFormats.formatTurkish
import app.extensions.isTrue
import app.extensions.orEmpty
import extensions.orZero
import app.subscription.SubscriptionRepository
import result.ApiResult
import result.toFailure
import com.lorvonix.data.exception.EmptyDataException
import com.lorvonix.domain.model.uimodel.SubscriptionDetailUiModel
import com.lorvonix.domain.model.uimodel.SubscriptionPlanType
import com.lorvonix.domain.usecase.base.BaseApiUseCase

class GetSubscriptionDetailUseCase(
    private val repository: SubscriptionRepository
) : BaseApiUseCase<SubscriptionDetailUiModel, Unit>() {

    override suspend fun perform(param: Unit): ApiResult<SubscriptionDetailUiModel> {
        return execute()
    }

    suspend fun execute(): ApiResult<SubscriptionDetailUiModel> =
        when (val result = repository.getSubscriptionDetail()) {
            is ApiResult.Success -> {
                result.data.data?.run {
                    val planCode = planCode.orEmpty()
                    // A null renewal flag counts as false, which hides the cancel option.
                    val showCancelOption = isRenewal.isTrue()
                    val name = name.orEmpty()
                    // Null is turned into zero by orZero before matching, and any code that
                    // matches no entry falls back to MONTHLY.
                    val planType = planType.orZero().run {
                        SubscriptionPlanType.entries.firstOrNull { it.value == this }
                            ?: SubscriptionPlanType.MONTHLY
                    }
                    val cancelText = cancelText.orEmpty()
                    // Null items are dropped, a null list gives an empty one, and bold tags become
                    // asterisks, e.g. "<b>Ad-free</b>" turns into "*Ad-free*".
                    val features = features?.filterNotNull()?.map { item ->
                        item.replace("<b>", "*")
                            .replace("</b>", "*")
                    } ?: emptyList()
                    val expireText =
                        expiredAt?.let { formatTurkish(it, "dd.MM.yyyy") }
                            .orEmpty()

                    ApiResult.Success(
                        SubscriptionDetailUiModel(
                            isRenewal = showCancelOption,
                            features = ImmutableList(features),
                            name = name,
                            planType = planType,
                            cancelText = cancelText,
                            renewalDate = expireText,
                            planCode = planCode
                        )
                    )
                } ?: run {
                    ApiResult.Failure(EmptyDataException)
                }
            }

            is ApiResult.Failure -> {
                result.toFailure()
            }
        }

    companion object {
        internal const val TAG = "GetSubscriptionDetailUseCase"
    }
}
