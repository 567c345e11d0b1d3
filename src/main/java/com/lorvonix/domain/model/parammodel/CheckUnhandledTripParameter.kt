/*
 * Pairs an optional trip id with a flag marking the initial check.
 */
package com.lorvonix.domain.model.parammodel

data class CheckUnhandledTripParameter(
  val tripId: String?,
  val initialCheck: Boolean,
)
