package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * Plain class, not data: instances compare by identity and have no copy().
 */
class UnhandledTripData(
    @FieldAlias("payment")
    val payment: UnhandledTripPaymentData?,
    @FieldAlias("riderName")
    val riderName: String?,
    @FieldAlias("status")
    val status: String?
)
