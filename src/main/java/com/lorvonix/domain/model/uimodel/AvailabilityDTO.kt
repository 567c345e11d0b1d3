/*
 * Wraps one availability flag, and Parcelize generates the Parcelable code so it can be passed in
 * a Bundle.
 */
package com.lorvonix.domain.model.uimodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AvailabilityDTO(
    val isAvailable: Boolean
) : Parcelable
