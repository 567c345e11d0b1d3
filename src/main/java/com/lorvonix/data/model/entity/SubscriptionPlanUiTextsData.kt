/*
 * Carries the display strings for one plan, decoded by Gson and reached through
 * SubscriptionPlanData.uiTexts.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

/**
 * Most texts come in pairs of a regular and a promotion variant, such as priceText and
 * promotionPriceText, and the feature lists split the same way into features and
 * promotionFeatures; every field is nullable, so a missing key leaves null.
 */
data class SubscriptionPlanUiTextsData(
    @field:SerializedName("headerText")
    val headerText: String?,

    @field:SerializedName("buttonText")
    val buttonText: String?,

    @field:SerializedName("promotionButtonText")
    val promotionButtonText: String?,

    @field:SerializedName("promotionBadgeText")
    val promotionBadgeText: String?,

    @field:SerializedName(value = "promotionHeaderText")
    val promotionHeaderText: String?,

    @field:SerializedName("priceText")
    val priceText: String?,

    @field:SerializedName("promotionPriceText")
    val promotionPriceText: String?,

    @field:SerializedName("features")
    val features: List<String?>?,

    @field:SerializedName("promotionFeatures")
    val promotionFeatures: List<String?>?,

    @field:SerializedName("promptText")
    val promptText: String?,

    @field:SerializedName("cancelText")
    val cancelText: String?
)
