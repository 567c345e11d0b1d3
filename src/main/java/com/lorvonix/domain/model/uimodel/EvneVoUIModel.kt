/*
 * Carries a trip's rider, call and destination locations, payment type, popups, badges, counter
 * start and messaging info between Android components as a Parcel. writeToParcel and the Parcel
 * constructor must handle the fields in exactly the same order, because a Parcel has no field
 * names and each read takes the next bytes. Each nullable field is preceded by an int flag (0
 * means absent, 1 means a value follows). Each list is preceded by its item count, booleans go as
 * 0 or 1 ints, and the payment type goes as its enum name. CREATOR hands framework reads to the
 * Parcel constructor.
 */
package com.lorvonix.domain.model.uimodel

import kotlinx.parcelize.parcelableCreator
import app.location2.LatLon
import com.lorvonix.domain.model.TripPaymentType
import android.os.Parcel
import android.os.Parcelable

class EvneVoUIModel(
    val id: String,
    val riderName: String,
    val callLocation: LocationAddressDTO,
    val liveLocation: LatLon?,
    val destinationLocation: LocationAddressDTO?,
    val paymentType: TripPaymentType,
    val popups: List<PopUpListDTO>,
    val badgeList: List<TripBadgeDTO>,
    val acceptNextTrip: Boolean,
    val counterStartedAt: Long?,
    val verifyActivated: Boolean,
    val messagingInfo: MessagingInfoDTO,
    val totalBonusAmount: Int
) : Parcelable {
    /**
     * Reads in writeToParcel's order, so reordering one side shifts every later read; the !! on
     * the two strings throws if null strings were stored.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcelableCreator<LocationAddressDTO>().createFromParcel(parcel),
        parcel.readInt().let { isLiveLocationNull ->
            if (isLiveLocationNull == 0) null else LatLon.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt().let { isDestinationNull ->
            if (isDestinationNull == 0) null else parcelableCreator<LocationAddressDTO>().createFromParcel(parcel)
        },
        TripPaymentType.valueOf(parcel.readString()!!),
        mutableListOf<PopUpListDTO>().also { popups ->
            val count = parcel.readInt()
            // The count written before the items decides how many are read; a count of 0 yields an
            // empty list.
            repeat(count) { popups.add(PopUpListDTO.CREATOR.createFromParcel(parcel)) }
        },
        mutableListOf<TripBadgeDTO>().also { badges ->
            val count = parcel.readInt()
            repeat(count) { badges.add(TripBadgeDTO.CREATOR.createFromParcel(parcel)) }
        },
        parcel.readInt() != 0,
        parcel.readInt().let { isCounterNull ->
            if (isCounterNull == 0) null else parcel.readLong()
        },
        parcel.readInt() != 0,
        MessagingInfoDTO.CREATOR.createFromParcel(parcel),
        parcel.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(riderName)
            // callLocation is non-null, so it gets no flag and the constructor reads it directly.
            callLocation.writeToParcel(parcel, flags)
            liveLocation.let { model ->
                if (model == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    model.writeToParcel(parcel, flags)
                }
            }
            destinationLocation.let { model ->
                if (model == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    model.writeToParcel(parcel, flags)
                }
            }
            // The enum name is written so the constructor can rebuild the constant with valueOf.
            writeString(paymentType.name)
            val popupCount = popups.size
            writeInt(popupCount)
            popups.forEach { popup -> popup.writeToParcel(parcel, flags) }
            val badgesCount = badgeList.size
            writeInt(badgesCount)
            badgeList.forEach { badge -> badge.writeToParcel(parcel, flags) }
            writeInt(if (acceptNextTrip) 1 else 0)
            // A null value writes only 0, while a value such as 5000 writes 1 and then 5000 as a
            // long.
            counterStartedAt.let { int ->
                if (int == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeLong(int)
                }
            }
            writeInt(if (verifyActivated) 1 else 0)
            messagingInfo.writeToParcel(parcel, flags)
            // This is the last field written, matching the constructor's final readInt.
            writeInt(totalBonusAmount)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EvneVoUIModel> {
            override fun createFromParcel(parcel: Parcel) =
                EvneVoUIModel(parcel)

            override fun newArray(size: Int) = arrayOfNulls<EvneVoUIModel?>(size)
        }
    }
}
