/*
 * Carries a title, a subtitle and a loyalty degree, parceled by hand as three strings with the
 * loyalty degree sent as its enum name. The private constructor reads the strings back in the
 * order writeToParcel writes them.
 */
package com.lorvonix.domain.model.uimodel

import android.os.Parcel
import android.os.Parcelable
import com.lorvonix.domain.model.LoyaltyDegree

data class SpecialOfferInfoDTO(
    val title: String,
    val subtitle: String,
    val loyaltyDegree: LoyaltyDegree
) : Parcelable {

    private constructor(parcelIn: Parcel) : this(
        title = parcelIn.readString()!!,
        subtitle = parcelIn.readString()!!,
        loyaltyDegree = LoyaltyDegree.valueOf(parcelIn.readString()!!)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(loyaltyDegree.name)
    }

    companion object CREATOR : Parcelable.Creator<SpecialOfferInfoDTO> {
        override fun createFromParcel(parcel: Parcel) = SpecialOfferInfoDTO(parcel)

        override fun newArray(size: Int): Array<SpecialOfferInfoDTO?> = arrayOfNulls(size)
    }
}
