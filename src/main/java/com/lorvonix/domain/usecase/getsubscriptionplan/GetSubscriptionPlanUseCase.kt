/*
 * Loads subscription plans from the repository and turns each one into a SubscriptionPlanUIModel
 * for display. perform hands off to execute, which reads the repository result once and passes
 * repository errors through unchanged. A missing payload becomes EmptyDataException. Otherwise
 * every plan is mapped in order, and the price, discount and promotion display fields are derived
 * from basePrice, discountValue and iterated.
 */
package com.lorvonix.domain.usecase.getsubscriptionplan

import com.lorvonix.data.exception.EmptyDataException
import com.lorvonix.domain.model.uimodel.SubscriptionPlanDetailDTO
import com.lorvonix.domain.model.uimodel.SubscriptionPlanExtraDTO
import com.lorvonix.domain.model.uimodel.SubscriptionPlanUIModel
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import result.ApiResult
import result.asError
import rm.formatInt
import rm.safeBoolean
import extensions.safeInt
import rm.safeString
import app.subscription.SubscriptionRepository

/**
 * The class keeps no state between calls, so each execute call makes one repository call and
 * builds a new list.
 */
class GetSubscriptionPlanUseCase(
    private val repository: SubscriptionRepository
) : BaseApiUseCase<List<SubscriptionPlanUIModel>, Unit>() {
    /**
     * The Unit parameter carries no data, so the base class entry point simply runs execute.
     */
    override suspend fun perform(param: Unit) = execute()

    suspend fun execute(): ApiResult<List<SubscriptionPlanUIModel>> {
        val apiResult = repository.getSubscriptionPlans()
        return when (apiResult) {
            is ApiResult.Success -> {
                // apiResult.data is the response envelope, and its own data field holds the plans
                // and may be null.
                val response = apiResult.data.data
                if (response == null) {
                    // A successful call without a payload is reported as an error rather than as
                    // an empty list, so callers can tell it apart from a payload whose plans list
                    // is empty.
                    ApiResult.Error(EmptyDataException)
                } else {
                    // Example with basePrice 100. A discountValue of 80 gives finalPrice from 80,
                    // showOldPrice true and drawOver false. A discountValue of 0 gives finalPrice
                    // from 100, showOldPrice false, and drawOver equal to iterated. A
                    // discountValue of 100 lies outside 1 until 100, so showOldPrice is false and
                    // finalPrice uses 100, while drawOver stays false because 100 is not below the
                    // base price.
                    ApiResult.Success(
                        response.plans.map { model ->
                            SubscriptionPlanUIModel(
                                planCode = model.planCode.safeString(),
                                name = model.name.safeString(),
                                fee = model.basePrice.safeInt(),
                                moneyPrice = model.basePrice?.formatInt(true).safeString(),
                                listingFee = model.discountValue.safeInt(),
                                // promoted plans show the detail subtitle, the others the detail title
                                periodText = if (model.iterated.safeBoolean())
                                    model.detail?.detailSubTitle.safeString()
                                else
                                    model.detail?.detailTitle.safeString(),
                                drawOver = ((model.discountValue in 1 until model.basePrice.safeInt()).not()
                                        && model.iterated.safeBoolean()
                                        && model.discountValue.safeInt() < model.basePrice.safeInt()).safeBoolean(),
                                // without a discount the base price is shown
                                finalPrice = (if (model.discountValue.safeInt() == 0)
                                    model.basePrice else model.discountValue)?.formatInt(
                                    true
                                ).safeString(),
                                showOldPrice = (model.discountValue in 1 until model.basePrice.safeInt())
                                    .safeBoolean(),
                                isPromotion = model.iterated.safeBoolean(),
                                promotionText = model.tagDescription.safeString(),
                                buttonText = model.buttonText.safeString(),
                                promptText = model.tagTitle.safeString(),
                                extra = SubscriptionPlanExtraDTO(
                                    buttonText = model.detail?.detailTitle.safeString(),
                                    promotionButtonText = model.detail?.detailSubTitle.safeString(),
                                    detail = SubscriptionPlanDetailDTO(
                                        title = model.detail?.informationBox?.title.safeString(),
                                        text = model.detail?.informationBox?.description.safeString()
                                    ),
                                    features = model.detail?.benefitBox.orEmpty()
                                )
                            )
                        }
                    )
                }
            }
            is ApiResult.Error -> apiResult.asError()
        }
    }

    companion object {
        /**
         * Constant string naming this use case, returned by getTag.
         */
        const val TAG = "GetSubscriptionPlanUseCase"
    }

    override fun getTag(): String = TAG
}
