/*
 * Pairs a non-null payment channel type with a nullable account name and account number.
 */
package com.lorvonix.domain.model.uimodel

import com.lorvonix.domain.model.PaymentChannelType

class DriverPaymentDTO(
    val paymentChannel: PaymentChannelType,
    val accountName: String?,
    val accountNo: String?
)
