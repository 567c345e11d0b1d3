/*
 * Bundles an address, a location, a remaining count, a warning message and several flags into one
 * immutable value for a smart-route check.
 */
package com.lorvonix.domain.model.uimodel

import app.location2.LatLon

/**
 * As a data class, equals, hashCode, toString and copy use all eleven constructor properties.
 */
data class CheckSmartRouteUIModel(
    val address: String,
    val location: LatLon,
    val remainingCount: Int,
    val showTemporaryClosedWarningSheet: Boolean,
    val warningMessage: TripPreferencesWarningMessageDTO,
    val showNoRights: Boolean,
    val navigateSmartRoute: Boolean,
    val createSmartRoute: Boolean,
    val message: String,
    val visibility: Boolean,
    val isInUse: Boolean
)
