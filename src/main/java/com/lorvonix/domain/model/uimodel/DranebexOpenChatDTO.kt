/*
 * Immutable holder of three required strings and two optional ones, rider name and payment type.
 */
package com.lorvonix.domain.model.uimodel

data class DranebexOpenChatDTO(
    val category: String,
    val screenName: String,
    val categoryText: String,
    val riderName: String?,
    val paymentType: String?,
)
