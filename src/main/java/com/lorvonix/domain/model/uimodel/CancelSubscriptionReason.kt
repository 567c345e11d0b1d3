/*
 * A parcelable cancellation reason whose selection flag and optional free-text description can
 * change in place.
 */
package com.lorvonix.domain.model.uimodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CancelSubscriptionReason(
    val id: String,
    val reason: String,
    var isSelected: Boolean,
    var otherReasonDescription: String?
) : Parcelable
