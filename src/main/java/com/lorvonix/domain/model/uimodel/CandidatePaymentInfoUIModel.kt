/*
 * A candidate's payment provider and account number, with an account type that may be null.
 */
package com.lorvonix.domain.model.uimodel

import com.lorvonix.domain.model.PaymentAccountType

data class CandidatePaymentInfoUIModel(
    val type: PaymentAccountType?,
    val provider: String,
    val accountNo: String
)
