package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * Property paymentType maps to wire key "type"; every amount is a nullable Int.
 */
class UnhandledTripPaymentData(
    @FieldAlias("type")
    val paymentType: String?,
    @FieldAlias("serviceFee")
    val serviceFee: Int?,
    @FieldAlias("taximeterFee")
    val taximeterFee: Int?,
    @FieldAlias("tipAmount")
    val tipAmount: Int?,
    @FieldAlias("tolls")
    val tolls: List<TollRoadData>?,
    @FieldAlias("totalAmount")
    val totalAmount: Int?
)
