/*
 * Immutable description of one subscription plan. It holds nullable display texts, an integer fee
 * and listing fee, three boolean display flags and an optional SubscriptionPlanExtraDTO, and as a
 * data class it gets value equality and copy().
 */
package com.lorvonix.domain.model.uimodel

data class SubscriptionPlanUIModel(
    val planCode: String?,
    val name: String?,
    val fee: Int,
    val moneyPrice: String?,
    val listingFee: Int,
    val buttonText: String?,
    val drawOver: Boolean,
    val finalPrice: String?,
    val showOldPrice: Boolean,
    val isPromotion: Boolean,
    val periodText: String?,
    val promotionText: String?,
    val promptText: String?,
    val extra: SubscriptionPlanExtraDTO?
)
