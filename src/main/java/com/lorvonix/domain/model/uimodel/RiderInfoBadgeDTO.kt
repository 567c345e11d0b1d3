/*
 * Parcelable badge pairing an icon resource id with a display name.
 */
package com.lorvonix.domain.model.uimodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RiderInfoBadgeDTO(
    val iconResId: Int,
    val name: String,
) : Parcelable
