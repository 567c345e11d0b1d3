/*
 * Holds an optional private account number, which defaults to null.
 */
package com.lorvonix.domain.model.parammodel

data class PaymentProviderParamModel(
    private var accountNo: String? = null
)
