package com.lorvonix.data.model.request

import H9.b_2

/**
 * As a data class, toString prints all three values, including accountNo.
 */
data class Payment(
    @b_2("accountName") private val accountName: String,
    @b_2("provider") private val provider: String,
    @b_2("accountNo") private val accountNo: String
)
