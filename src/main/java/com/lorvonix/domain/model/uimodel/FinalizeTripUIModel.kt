/*
 * Immutable finalization data: payment method with an isCash flag, a tip and fees as Ints, a Long
 * forceCashInterval and a showOnPaymentWaiting flag.
 */
package com.lorvonix.domain.model.uimodel

import com.lorvonix.domain.model.TripPaymentType

data class FinalizeTripUIModel(
    val paymentMethod: TripPaymentType,
    val tip: Int,
    val isCash: Boolean,
    val forceCashInterval: Long,
    val showOnPaymentWaiting: Boolean,
    val totalFee: Int,
    val serviceFee: Int
)
