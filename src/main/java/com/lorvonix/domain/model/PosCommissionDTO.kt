/*
 * Commission as an integer, with an optional text form.
 */
package com.lorvonix.domain.model

data class PosCommissionDTO(
    val commission: Int,
    val commissionText: String?
)
