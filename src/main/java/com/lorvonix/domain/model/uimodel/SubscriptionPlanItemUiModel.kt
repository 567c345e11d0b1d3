/*
 * Describes one subscription plan for display; only promotionPriceText and badgeText may be null,
 * every other field is required.
 */
package com.lorvonix.domain.model.uimodel

data class SubscriptionPlanItemUiModel(
    val code: String,
    val name: String,
    val isPromotion: Boolean,
    val priceText: String,
    val promotionPriceText: String?,
    val badgeText: String?,
    val promptText: String,
    val features: List<String>,
    val buttonText: String,
)
