package com.lorvonix.data.model.request

import annotations.FieldAlias

/**
 * planCode and reasonId are required, while reasonText may be null.
 */
data class CancelSubscriptionRequest(
    @FieldAlias("planCode")
    val planCode: String,

    @FieldAlias("reasonId")
    val reasonId: String,

    @FieldAlias("reasonText")
    val reasonText: String?
)
