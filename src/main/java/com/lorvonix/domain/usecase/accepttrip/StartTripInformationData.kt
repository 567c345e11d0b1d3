/*
 * Pairs a non-null distance text with unwrapped accept-trip data for mapping.
 */
package com.lorvonix.domain.usecase.accepttrip

import com.lorvonix.data.model.entity.AcceptTripData

data class StartTripInformationData(val distance: String, val data: AcceptTripData)
