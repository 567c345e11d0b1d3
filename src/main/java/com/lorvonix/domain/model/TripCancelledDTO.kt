/*
 * Trip cancellation with a message, trip type and priority flag.
 */
package com.lorvonix.domain.model

data class TripCancelledDTO(
    val message: String,
    val type: TripType,
    val hasPriority: Boolean
)
