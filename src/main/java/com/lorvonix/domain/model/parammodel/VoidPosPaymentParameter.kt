/*
 * Data class holding a posVersion number and a token string.
 */
package com.lorvonix.domain.model.parammodel

data class VoidPosPaymentParameter(
    val posVersion: Long,
    val token: String
)
