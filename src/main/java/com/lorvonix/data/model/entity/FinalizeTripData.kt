package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * Every field defaults to null, so any subset may be supplied when constructing.
 */
class FinalizeTripData(
    @FieldAlias("forceCashInterval") val forceCashInterval: Int? = null,
    @FieldAlias("paymentType") val paymentType: String? = null,
    @FieldAlias("serviceFee") val serviceFee: Int? = null,
    @FieldAlias("tipAmount") val tipAmount: Int? = null
)
