/*
 * Carries a trip-cancellation message; it is not a data class, so equality is by reference.
 */
package com.lorvonix.domain.model.uimodel

class CancelTripUIModel(val message: String)
