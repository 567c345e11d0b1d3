package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * paymentStatus is aliased "status". tollFees holds Strings, unlike the Int fees beside it.
 */
data class PaymentData(
    @FieldAlias("status") val paymentStatus: String?,
    @FieldAlias("objectionStatus") val objectionStatus: String?,
    @FieldAlias("taximeterFee") val taximeterFee: Int?,
    @FieldAlias("extraFee") val extraFee: Int?,
    @FieldAlias("tollFees") val tollFees: List<String>?
)
