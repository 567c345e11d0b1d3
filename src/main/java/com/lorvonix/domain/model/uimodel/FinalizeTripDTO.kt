/*
 * Value pair of a non-null trip payment type and an Int total fee.
 */
package com.lorvonix.domain.model.uimodel

import com.lorvonix.domain.model.TripPaymentType

data class FinalizeTripDTO(
    val paymentType: TripPaymentType,
    val totalFee: Int
)
