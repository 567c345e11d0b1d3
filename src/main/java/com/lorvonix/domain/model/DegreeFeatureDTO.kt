/*
 * Parcelable feature line with text and an availability flag, parcel code generated by Parcelize.
 */
package com.lorvonix.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DegreeFeatureDTO(
        val text: String,
        val isAvailable: Boolean,
) : Parcelable
