package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * Both plans and its entries may be null and need null checks before use.
 */
data class SubscriptionPlansData(
    @field:FieldAlias("headerText")
    val headerText: String?,

    @field:FieldAlias("plans")
    val plans: List<SubscriptionPlanData?>?
)
