/*
 * Pairs an account name and number with a payment channel type.
 */
package com.lorvonix.domain.model.parammodel

import com.lorvonix.domain.model.PaymentChannelType

data class PaymentParamModel private constructor(
    val accountName: String,
    val accountNo: String,
    val provider: PaymentChannelType
) {
    /**
     * Takes the provider first and reorders the arguments to match the private primary
     * constructor.
     */
    constructor(
        provider: PaymentChannelType,
        accountName: String,
        accountNo: String
    ) : this(accountName, accountNo, provider)
}
