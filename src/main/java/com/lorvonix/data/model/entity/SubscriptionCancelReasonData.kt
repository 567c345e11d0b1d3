package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * "_id" maps to id. Any field may be null, including order.
 */
data class SubscriptionCancelReasonData(
    @field:FieldAlias("_id")
    val id: String?,
    @field:FieldAlias("text")
    val text: String?,
    @field:FieldAlias("order")
    val order: Int?
)
