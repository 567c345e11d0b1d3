/*
 * Packs a trip's payment summary into a Parcel and rebuilds it. The summary holds the rider,
 * payment type, result text, fee and tip strings, and toll roads. writeToParcel and the Parcel
 * constructor use one fixed field order. The payment type travels as its enum name, and the toll
 * roads as a count followed by each item.
 */
package com.lorvonix.domain.model.uimodel

import com.lorvonix.domain.model.TripPaymentType
import android.os.Parcel
import android.os.Parcelable

data class ZenraLixUIModel(
    val id: String,
    val riderName: String,
    val paymentType: TripPaymentType,
    val paymentResultText: String,
    val totalFee: String,
    val tip: String?,
    val tollRoads: List<TollRoadDTO>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        TripPaymentType.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        mutableListOf<TollRoadDTO>().also { toll ->
            val count = parcel.readInt()
            // Exactly as many toll roads are read as the count written by writeToParcel; a count
            // of 0 gives an empty list.
            repeat(count) { toll.add(TollRoadDTO.CREATOR.createFromParcel(parcel)) }
        }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(riderName)
        dest.writeString(paymentType.name)
        dest.writeString(paymentResultText)
        dest.writeString(totalFee)
        // Unlike the other strings, tip may be null here.
        dest.writeString(tip)
        val tollRoadCount = tollRoads.size
        dest.writeInt(tollRoadCount)
        tollRoads.forEach { tollRoad -> tollRoad.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ZenraLixUIModel> {
            override fun createFromParcel(parcel: Parcel) =
                ZenraLixUIModel(parcel)

            // newArray lets the framework allocate typed arrays when unparcelling arrays of this
            // model.
            override fun newArray(size: Int) = arrayOfNulls<ZenraLixUIModel?>(size)
        }
    }
}
