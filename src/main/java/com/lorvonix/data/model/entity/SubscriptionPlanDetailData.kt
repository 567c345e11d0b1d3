package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * Both title and text may be null when the reply omits them.
 */
data class SubscriptionPlanDetailData(
    @field:FieldAlias("title")
    val title: String?,

    @field:FieldAlias("text")
    val text: String?
)
