/*
 * Holds a trip's payment type with tip and total amounts as strings, and parcels them in a fixed
 * order that UnhandledTripDTO relies on when nesting it.
 */
package com.lorvonix.domain.model.uimodel

import android.os.Parcel
import android.os.Parcelable
import com.lorvonix.domain.model.TripPaymentType

class UnhandledTripPaymentDTO(
    val paymentType: TripPaymentType,
    val tipAmount: String,
    val totalAmount: String,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<UnhandledTripPaymentDTO> {
        override fun createFromParcel(parcel: Parcel): UnhandledTripPaymentDTO {
            return UnhandledTripPaymentDTO(
                TripPaymentType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<UnhandledTripPaymentDTO?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentType.name)
        parcel.writeString(tipAmount)
        parcel.writeString(totalAmount)
    }
}
