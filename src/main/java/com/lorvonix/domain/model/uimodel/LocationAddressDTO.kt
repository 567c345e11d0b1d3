/*
 * Address with optional coordinates plus raw and formatted distance and duration; Parcelize
 * generates the Parcelable code so it can be passed between Android components.
 */
package com.lorvonix.domain.model.uimodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.location2.LatLon

@Parcelize
class LocationAddressDTO(
    val location: LatLon?,
    val address: String,
    val distance: Double?,
    val duration: Double?,
    val prettyDistance: String?,
    val prettyDuration: String?
) : Parcelable
