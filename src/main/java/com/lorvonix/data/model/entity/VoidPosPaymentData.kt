package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * The paymentToken property is read from the key named token; it may be null.
 */
data class VoidPosPaymentData(
    @FieldAlias("token")
    val paymentToken: String? = null
)
