/*
 * Parcelable pair of private Boolean flags, which Parcelize writes into the parcel.
 */
package com.lorvonix.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EndTripPelneLinDTO(
        private val returnedFromPelneLin: Boolean,
        private val finishTrip: Boolean
) : Parcelable
