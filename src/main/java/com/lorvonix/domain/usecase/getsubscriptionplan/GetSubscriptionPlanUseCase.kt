package com.lorvonix.domain.usecase.getsubscriptionplan

import com.lorvonix.data.exception.EmptyDataException
import com.lorvonix.domain.model.uimodel.SubscriptionPlanDetailDTO
import com.lorvonix.domain.model.uimodel.SubscriptionPlanExtraDTO
import com.lorvonix.domain.model.uimodel.SubscriptionPlanUIModel
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import kn.ApiResult
import kn.asError
import rm.formatInt
import rm.safeBoolean
import rm.safeInt
import rm.safeString
import ro.SubscriptionRepository

/**
 * Turns the repository's plan list into UI models. A missing payload becomes an EmptyDataException
 * error, and repository errors pass through unchanged.
 */
class GetSubscriptionPlanUseCase(
    private val repository: SubscriptionRepository
) : BaseApiUseCase<Unit, List<SubscriptionPlanUIModel>>() {
    /**
     * Delegates to execute so calls through the base class and direct calls take one path.
     */
    override suspend fun run(params: Unit) = execute()

    suspend fun execute(): ApiResult<List<SubscriptionPlanUIModel>> {
        val apiResult = repository.getSubscriptionPlans()
        return when (apiResult) {
            is ApiResult.Success -> {
                val response = apiResult.data.data
                // Only a null payload fails. An empty plans list still yields Success with an
                // empty list.
                if (response == null) {
                    ApiResult.Error(EmptyDataException)
                } else {
                    ApiResult.Success(
                        response.plans.map { model ->
                            SubscriptionPlanUIModel(
                                planCode = model.name.safeString(),
                                frequency = model.planCode.safeString(),
                                price = model.basePrice.safeInt(),
                                priceValueText = model.basePrice?.formatInt(true).safeString(),
                                discountValue = model.discountValue.safeInt(),
                                // promoted plans show the detail subtitle, the others the detail title
                                tag = if (model.iterated.safeBoolean())
                                    model.detail?.detailSubTitle.safeString()
                                else
                                    model.detail?.detailTitle.safeString(),
                                isDiscounted = ((model.discountValue in 1 until model.basePrice.safeInt()).not()
                                        && model.iterated.safeBoolean()
                                        && model.discountValue.safeInt() < model.basePrice.safeInt()).safeBoolean(),
                                // without a discount the base price is shown
                                priceValueDiscountedText = (if (model.discountValue == 0)
                                    model.basePrice else model.discountValue)?.formatInt(
                                    true
                                ).safeString(),
                                isDiscountValid = (model.discountValue in 1 until model.basePrice.safeInt())
                                    .safeBoolean(),
                                isDiscountCurrencyEnabled = model.iterated.safeBoolean(),
                                tagDescription = model.tagDescription.safeString(),
                                buttonText = model.buttonText.safeString(),
                                tagTitle = model.tagTitle.safeString(),
                                detail = SubscriptionPlanExtraDTO(
                                    detailTitle = model.detail?.detailTitle.safeString(),
                                    detailSubTitle = model.detail?.detailSubTitle.safeString(),
                                    informationBox = SubscriptionPlanDetailDTO(
                                        title = model.detail?.informationBox?.title.safeString(),
                                        description = model.detail?.informationBox?.description.safeString()
                                    ),
                                    benefitBox = model.detail?.benefitBox.orEmpty()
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
        const val TAG = "GetSubscriptionPlanUseCase"
    }

    override fun getTag(): String = TAG
}
