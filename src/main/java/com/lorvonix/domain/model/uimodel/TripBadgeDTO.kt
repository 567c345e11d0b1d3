/*
 * Carries a trip badge's colour, text, icon and bonus details, plus offer widget styling values,
 * as a Parcelable so Android can pass it between components.
 */
package com.lorvonix.domain.model.uimodel

import android.os.Parcel
import android.os.Parcelable

data class TripBadgeDTO(
    val colourCode: Int,
    val text: String,
    val icon: Int,
    val hasBonus: Boolean,
    val offerWidgetBackgroundId: Int,
    val offerWidgetTextColorId: Int,
    val tripOfferWidgetBadgeText: String,
    val bonusAmount: Int,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<TripBadgeDTO> {
        override fun createFromParcel(parcel: Parcel): TripBadgeDTO {
            // Reads eight values in the same order writeToParcel writes them, so adding or
            // reordering a field means changing both methods together.
            return TripBadgeDTO(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<TripBadgeDTO?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(colourCode)
        parcel.writeString(text)
        parcel.writeInt(icon)
        // hasBonus is stored as 1 or 0, and any nonzero value reads back as true.
        parcel.writeInt(if (hasBonus) 1 else 0)
        parcel.writeInt(offerWidgetBackgroundId)
        parcel.writeInt(offerWidgetTextColorId)
        parcel.writeString(tripOfferWidgetBadgeText)
        parcel.writeInt(bonusAmount)
    }
}
