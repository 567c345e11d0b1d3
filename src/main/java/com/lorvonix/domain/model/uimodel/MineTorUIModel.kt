/*
 * Holds one trip's display fields; only the trip ID is required.
 */
package com.lorvonix.domain.model.uimodel

data class MineTorUIModel(
    val tripID: String,
    val date: String?,
    val amount: String?,
    val bonus: String?,
    val cancelledBy: String?,
)
