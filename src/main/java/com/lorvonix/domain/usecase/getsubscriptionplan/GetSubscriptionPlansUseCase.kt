/*
 * Loads the available subscription plans from the repository and converts them into a
 * SubscriptionPlansUiModel inside an ApiResult. perform ignores its Unit argument and calls
 * execute. Each non-null plan is mapped to a SubscriptionPlanItemUiModel, and the plan's promotion
 * flag chooses between the promotion and regular versions of its header, feature and button texts.
 * A success without an inner payload becomes a Failure with EmptyDataException, and a repository
 * failure is forwarded through toFailure.
 */
package com.lorvonix.domain.usecase.getsubscriptionplan

import app.collection.ImmutableList
import app.extensions.isTrue
import app.extensions.orEmpty
import app.subscription.SubscriptionRepository
import result.ApiResult
import result.toFailure
import com.lorvonix.data.exception.EmptyDataException
import com.lorvonix.domain.model.uimodel.SubscriptionPlanItemUiModel
import com.lorvonix.domain.model.uimodel.SubscriptionPlansUiModel
import com.lorvonix.domain.usecase.base.BaseApiUseCase

internal class GetSubscriptionPlansUseCase(
    private val repository: SubscriptionRepository,
    private val mapper: SubscriptionPlansUiModelMapper
) : BaseApiUseCase<SubscriptionPlansUiModel, Unit>() {

    override suspend fun perform(param: Unit): ApiResult<SubscriptionPlansUiModel> {
        return execute()
    }

    suspend fun execute(): ApiResult<SubscriptionPlansUiModel> =
        when (val result = repository.getPlans()) {
            is ApiResult.Success -> {
                result.data.data?.run {
                    val headerText = headerText.orEmpty()
                    // The lambda parameter named plans is a single plan item; the headerText
                    // declared inside it shadows the outer headerText, and the outer one still
                    // supplies the screen title below.
                    val plans = plans?.filterNotNull()?.map { plans ->
                        val planCode = plans.planCode.orEmpty()
                        val uiTexts = plans.uiTexts
                        // When isPromotion is true (null counts as false), the header, features
                        // and button text come from the promotion fields; the price text and
                        // prompt text come from the same fields either way.
                        val showPromotionOffer = plans.isPromotion.isTrue()
                        val headerText = if (showPromotionOffer) {
                            uiTexts?.promotionHeaderText.orEmpty()
                        } else {
                            uiTexts?.headerText.orEmpty()
                        }
                        val priceText = uiTexts?.priceText.orEmpty()
                        // Promotion price and badge texts stay nullable here, unlike the other
                        // texts, which default to empty strings.
                        val promotionPriceText = uiTexts?.promotionPriceText
                        val promotionBadgeText = uiTexts?.promotionBadgeText
                        val promotionTitle = uiTexts?.promptText.orEmpty()
                        val features = if (showPromotionOffer) {
                            uiTexts?.promotionFeatures
                        } else {
                            uiTexts?.features
                        }.orEmpty().filterNotNull()
                        val buttonText = if (showPromotionOffer) {
                            uiTexts?.promotionButtonText
                        } else {
                            uiTexts?.buttonText
                        }.orEmpty()
                        SubscriptionPlanItemUiModel(
                            code = planCode,
                            name = headerText,
                            isPromotion = showPromotionOffer,
                            priceText = priceText,
                            promotionPriceText = promotionPriceText,
                            badgeText = promotionBadgeText,
                            promptText = promotionTitle,
                            features = features,
                            buttonText = buttonText
                        )
                    } ?: emptyList()

                    // updateTime holds the wall-clock milliseconds at mapping time, so each
                    // successful result carries a new timestamp.
                    ApiResult.Success(
                        SubscriptionPlansUiModel(
                            title = headerText,
                            plans = ImmutableList(plans),
                            updateTime = System.currentTimeMillis()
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
        internal const val TAG = "GetSubscriptionPlansUseCase"
    }
}
