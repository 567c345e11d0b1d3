/*
 * Holds a keyed pop-up title and message that can travel through a Parcel. writeToParcel and
 * createFromParcel handle the three strings in the same order.
 */
package com.lorvonix.domain.model.uimodel

import android.os.Parcel
import android.os.Parcelable

data class PopUpListDTO(
    val key: String,
    val title: String,
    val message: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PopUpListDTO> {
        /**
         * Each read uses !!, so a null string in the parcel throws a NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel) = PopUpListDTO(
            key = parcel.readString()!!,
            title = parcel.readString()!!,
            message = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<PopUpListDTO?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(title)
        dest.writeString(message)
    }
}
