package com.lorvonix.data.model.entity

import H9.b_2

/**
 * Every field is nullable. paymentToken and paymentType carry the annotation strings "token" and
 * "type", not their own names.
 */
data class PosEarningData(
    @b_2("createdAt")
    val createdAt: Long? = null,
    @b_2("totalAmount")
    val totalAmount: Int? = null,
    @b_2("paidAmount")
    val paidAmount: Int? = null,
    @b_2("voidAmount")
    val voidAmount: Int? = null,
    @b_2("token")
    val paymentToken: String? = null,
    @b_2("type")
    val paymentType: String? = null,
    @b_2("isVoidable")
    val isVoidable: Boolean? = null
)
