/*
 * Describes a trip with its payment, rider name and a cancelled-or-not-occurred flag, and parcels
 * them by writing the payment's own fields inline.
 */
package com.lorvonix.domain.model.uimodel

import android.os.Parcel
import android.os.Parcelable

class UnhandledTripDTO(
    val id: String,
    val payment: UnhandledTripPaymentDTO,
    val riderName: String,
    val cancelledOrNotOccurred: Boolean,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<UnhandledTripDTO> {
        override fun createFromParcel(parcel: Parcel): UnhandledTripDTO {
            return UnhandledTripDTO(
                parcel.readString()!!,
                UnhandledTripPaymentDTO.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<UnhandledTripDTO?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        payment.writeToParcel(parcel, flags)
        parcel.writeString(riderName)
        parcel.writeInt(if (cancelledOrNotOccurred) 1 else 0)
    }
}
