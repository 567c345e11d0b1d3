/*
 * Holds trip details and makes them Parcelable for passing between Android components. The Parcel
 * constructor reads fields in exactly the order writeToParcel writes them, so any added or
 * reordered field must change on both sides together. nextTrip is the only var; clearNextTrip
 * nulls it, and a cleared instance then parcels with a 0 presence flag.
 */
package com.lorvonix.domain.model.uimodel

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.lorvonix.domain.model.TripPaymentType

class SytaViaUIModel(
    val id:String,
    val startAddress:String,
    val destination:LocationAddressDTO?,
    val riderName:String,
    val acceptNextTrip: Boolean,
    val paymentType: TripPaymentType,
    var nextTrip:NextTripDTO?,
    val showExternalNavigation:Boolean,
    val messagingInfo: MessagingInfoDTO
):Parcelable {
    /**
     * After this call, writeToParcel emits a 0 flag for nextTrip, and unparcelling yields null.
     */
    fun clearNextTrip(){
        nextTrip = null
    }

    /**
     * Each presence flag is read before its nested object. A 0 yields null and reads no nested
     * bytes, so the following riderName or showExternalNavigation read stays aligned.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcelableCreator<LocationAddressDTO>().createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readInt() != 0,
        TripPaymentType.valueOf(parcel.readString()!!),
        if (parcel.readInt() != 0) NextTripDTO.CREATOR.createFromParcel(parcel) else null,
        parcel.readInt() != 0,
        MessagingInfoDTO.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(startAddress)
        // Nullable members are preceded by a presence flag (0 = absent, 1 = present)
        if (destination == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            destination.writeToParcel(dest, flags)
        }
        dest.writeString(riderName)
        dest.writeInt(if (acceptNextTrip) 1 else 0)
        // The enum is stored by its constant name. valueOf on read throws IllegalArgumentException
        // if the string is not a TripPaymentType constant.
        dest.writeString(paymentType.name)
        if (nextTrip == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            nextTrip!!.writeToParcel(dest, flags)
        }
        dest.writeInt(if (showExternalNavigation) 1 else 0)
        messagingInfo.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SytaViaUIModel> =
            object : Parcelable.Creator<SytaViaUIModel> {
                override fun createFromParcel(parcel: Parcel): SytaViaUIModel {
                    return SytaViaUIModel(parcel)
                }

                override fun newArray(size: Int): Array<SytaViaUIModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
