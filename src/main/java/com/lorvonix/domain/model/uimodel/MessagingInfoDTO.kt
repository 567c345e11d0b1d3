/*
 * Holds whether messaging is enabled and an unread count kept as text, and round-trips both
 * through an Android Parcel.
 */
package com.lorvonix.domain.model.uimodel

import android.os.Parcel
import android.os.Parcelable

data class MessagingInfoDTO(
    val isEnabled: Boolean,
    val unreadCount: String,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessagingInfoDTO> = MessagingInfoDTO.Creator()
    }

    class Creator : Parcelable.Creator<MessagingInfoDTO> {
        override fun createFromParcel(parcel: Parcel): MessagingInfoDTO {
            // Argument order matches writeToParcel: the boolean travels as an int where any
            // nonzero reads back true, then a string that must be non-null.
            return MessagingInfoDTO(
                parcel.readInt() != 0,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MessagingInfoDTO?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isEnabled) 1 else 0)
        dest.writeString(unreadCount)
    }
}
