/*
 * Carries a trip's payment state between Android components by writing its fields to a Parcel and
 * rebuilding them in the same order. Booleans travel as ints, with one for true and zero for
 * false.
 */
package com.lorvonix.domain.model.uimodel

import android.os.Parcel
import android.os.Parcelable

data class PaymentDTO(
    val isWaitingPayment: Boolean,
    val isObjection: Boolean,
    val taximeterFee: Int,
    val extraFee: Int,
    val tollFees: List<String>
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PaymentDTO> {
        /**
         * Fields must be read in exactly the order writeToParcel writes them. A null toll list
         * read from the parcel comes back as an empty list.
         */
        override fun createFromParcel(parcel: Parcel) = PaymentDTO(
            isWaitingPayment = parcel.readInt() != 0,
            isObjection = parcel.readInt() != 0,
            taximeterFee = parcel.readInt(),
            extraFee = parcel.readInt(),
            tollFees = parcel.createStringArrayList().orEmpty()
        )

        override fun newArray(size: Int): Array<PaymentDTO?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isWaitingPayment) 1 else 0)
        dest.writeInt(if (isObjection) 1 else 0)
        dest.writeInt(taximeterFee)
        dest.writeInt(extraFee)
        dest.writeStringList(tollFees)
    }

    override fun describeContents() = 0
}
