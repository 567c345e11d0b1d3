/*
 * Updated destination data with a LatLon location and display texts, plus a notification title and
 * text kept private.
 */
package com.lorvonix.domain.model

import app.location2.LatLon

data class DestinationUpdatedAddressDTO(
    val location: LatLon,
    val alertText: String,
    val title: String,
    val address: String,
    val buttonText: String,
    private val notificationTitle: String,
    private val notificationText: String
)
