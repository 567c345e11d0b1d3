/*
 * Extra plan data decoded by Gson, with a SubscriptionPlanDetailData nested under "detail".
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, and features may also contain null strings.
 */
data class SubscriptionPlanExtraData(
    @field:SerializedName("buttonText")
    val buttonText: String?,

    @field:SerializedName("promotionButtonText")
    val promotionButtonText: String?,

    @field:SerializedName("detail")
    val detail: SubscriptionPlanDetailData?,

    @field:SerializedName("features")
    val features: List<String?>?
)
