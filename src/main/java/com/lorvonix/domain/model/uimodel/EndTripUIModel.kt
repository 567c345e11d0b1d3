/*
 * Parcelable end-of-trip model. writeToParcel writes the id, rider name, payment type name and an
 * optional payment to a Parcel. CREATOR rebuilds the object by reading the same fields in the same
 * order.
 */
package com.lorvonix.domain.model.uimodel

import android.os.Parcel
import android.os.Parcelable
import com.lorvonix.domain.model.TripPaymentType

class EndTripUIModel(
    val id: String,
    val riderName: String,
    val paymentType: TripPaymentType,
    val payment: PaymentDTO?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(riderName)
        dest.writeString(paymentType.name)
        // A 0 or 1 marker comes before the payment so the reader knows whether PaymentDTO fields
        // follow.
        if (payment == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            payment.writeToParcel(dest, flags)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EndTripUIModel> = object : Parcelable.Creator<EndTripUIModel> {
            override fun createFromParcel(parcel: Parcel): EndTripUIModel {
                // Reads must mirror the write order exactly. The enum is restored by name through
                // valueOf, which throws if the name is unknown.
                return EndTripUIModel(parcel.readString()!!, parcel.readString()!!, TripPaymentType.valueOf(parcel.readString()!!),
                if(parcel.readInt() == 0) null else PaymentDTO.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<EndTripUIModel?> {
                return arrayOfNulls(size)
            }
        }
    }

}
