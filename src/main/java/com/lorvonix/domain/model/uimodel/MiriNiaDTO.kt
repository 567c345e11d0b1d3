/*
 * Parcelable snapshot of zone status, count, zones, warning message and expiry timing.
 */
package com.lorvonix.domain.model.uimodel

import android.os.Parcelable
import com.lorvonix.domain.model.MiriNiaStatus
import kotlinx.parcelize.Parcelize

/**
 * zones and expirationDateInMillis are private: still written to the Parcel, unreadable outside.
 */
@Parcelize
data class MiriNiaDTO(
    val status: MiriNiaStatus,
    val count: Int,
    val isNewTagEnabled: Boolean,
    private val zones: List<MiriNiaZoneDTO>,
    val warningMessage: TripPreferencesWarningMessageDTO,
    private val expirationDateInMillis: Long,
    val remainingMilliSeconds: Long,
) : Parcelable
