/*
 * Immutable value bundling payment type, tip, alert text, cash flags and service fee.
 */
package com.lorvonix.domain.model

data class TripCompletedDTO(
    val paymentType: TripPaymentType,
    val tip: Int,
    val tripAlert: String,
    val isCardToCash: Boolean,
    val isCash: Boolean,
    val serviceFee: Int
)
