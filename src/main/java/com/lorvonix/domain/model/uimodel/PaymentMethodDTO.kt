/*
 * Pairs a trip payment type with a flag telling whether it is cash.
 */
package com.lorvonix.domain.model.uimodel

import com.lorvonix.domain.model.TripPaymentType

class PaymentMethodDTO(
    val payment: TripPaymentType,
    val isCash: Boolean
)
