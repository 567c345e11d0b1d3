/*
 * Carries one upcoming trip as a Parcelable so it can be passed through Android parcels.
 * writeToParcel writes the six fields in declaration order and delegates the location to LatLon's
 * own writer. The Parcel constructor reads them back in that same order. CREATOR routes
 * unparcelling to that constructor.
 */
package com.lorvonix.domain.model.uimodel

import android.os.Parcel
import android.os.Parcelable
import app.location2.LatLon

data class NextTripDTO(
    val id: String,
    val address: String,
    val location: LatLon,
    val distance: String,
    val duration: String,
    val riderName: String
) : Parcelable {
    /**
     * Read order must match writeToParcel exactly. A null string read here throws through the !!
     * assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        LatLon.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(address)
        location.writeToParcel(dest, flags)
        dest.writeString(distance)
        dest.writeString(duration)
        dest.writeString(riderName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NextTripDTO> =
            object : Parcelable.Creator<NextTripDTO> {
                override fun createFromParcel(parcel: Parcel): NextTripDTO {
                    return NextTripDTO(parcel)
                }

                override fun newArray(size: Int): Array<NextTripDTO?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
