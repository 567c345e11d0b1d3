package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * Each key is matched separately, including promotion variants, so any text may be null. Both
 * feature lists allow null entries too.
 */
data class SubscriptionPlanUiTextsData(
    @field:FieldAlias("headerText")
    val headerText: String?,

    @field:FieldAlias("buttonText")
    val buttonText: String?,

    @field:FieldAlias("promotionButtonText")
    val promotionButtonText: String?,

    @field:FieldAlias("promotionBadgeText")
    val promotionBadgeText: String?,

    @field:FieldAlias(value = "promotionHeaderText")
    val promotionHeaderText: String?,

    @field:FieldAlias("priceText")
    val priceText: String?,

    @field:FieldAlias("promotionPriceText")
    val promotionPriceText: String?,

    @field:FieldAlias("features")
    val features: List<String?>?,

    @field:FieldAlias("promotionFeatures")
    val promotionFeatures: List<String?>?,

    @field:FieldAlias("promptText")
    val promptText: String?,

    @field:FieldAlias("cancelText")
    val cancelText: String?
)
