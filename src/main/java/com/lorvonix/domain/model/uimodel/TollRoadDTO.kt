/*
 * Describes a toll road option with its fee and selection state, and makes it Parcelable;
 * writeToParcel and createFromParcel must list the fields in the same order.
 */
package com.lorvonix.domain.model.uimodel

import android.os.Parcel
import android.os.Parcelable
import com.lorvonix.domain.model.TollRoadType

data class TollRoadDTO(val id: String, val name: String, val fee: Int, val key: TollRoadType, var selected: Boolean = false, val isTip: Boolean = false) :
    Parcelable {
    companion object CREATOR : Parcelable.Creator<TollRoadDTO> {
        override fun createFromParcel(parcel: Parcel): TollRoadDTO {
            // Restores the type by its constant name, so valueOf throws if the stored name matches
            // no TollRoadType.
            return TollRoadDTO(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                TollRoadType.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<TollRoadDTO?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeInt(fee)
        dest.writeString(key.name)
        // Booleans are written as 1 or 0; reading treats any nonzero value as true.
        dest.writeInt(if (selected) 1 else 0)
        dest.writeInt(if (isTip) 1 else 0)
    }

    override fun toString() = name
}
