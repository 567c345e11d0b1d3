package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * inputs is aliased "fields". Every property is nullable, so a channel can arrive without its
 * fields list.
 */
data class PaymentAccountChannel(
    @FieldAlias("provider") val provider: String?,
    @FieldAlias("name") val name: String?,
    @FieldAlias("type") val type: String?,
    @FieldAlias("fields") val inputs: List<PaymentAccountChannelField>?,
)
