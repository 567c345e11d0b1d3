package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * Both the list and each feature entry are nullable and need null checks.
 */
data class SubscriptionPlanExtraData(
    @field:FieldAlias("buttonText")
    val buttonText: String?,

    @field:FieldAlias("promotionButtonText")
    val promotionButtonText: String?,

    @field:FieldAlias("detail")
    val detail: SubscriptionPlanDetailData?,

    @field:FieldAlias("features")
    val features: List<String?>?
)
