/*
 * Holds the title, body and info text of a trip preferences warning, and makes it Parcelable by
 * writing the three strings in a fixed order.
 */
package com.lorvonix.domain.model.uimodel

import android.os.Parcel
import android.os.Parcelable

data class TripPreferencesWarningMessageDTO(
    val title: String,
    val body: String,
    val info: String,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<TripPreferencesWarningMessageDTO> {
        override fun createFromParcel(parcel: Parcel): TripPreferencesWarningMessageDTO {
            // Every string must be present, because a null read from the parcel throws at the
            // non-null assertion.
            return TripPreferencesWarningMessageDTO(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<TripPreferencesWarningMessageDTO?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(body)
        parcel.writeString(info)
    }
}
