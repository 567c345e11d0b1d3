/*
 * Trip flag plus private trip id; callers read hasTrip only, equality compares both.
 */
package com.lorvonix.domain.model.uimodel

data class SessionRestoreBootReceiverDTO(val hasTrip: Boolean, private val tripId: String)
