package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * required is a nullable Boolean, so absent must be handled apart from false.
 */
data class PaymentAccountChannelField(
    @FieldAlias("type") val type: String?,
    @FieldAlias("required") val required: Boolean?
)
