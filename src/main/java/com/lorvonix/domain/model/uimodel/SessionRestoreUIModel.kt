/*
 * Carries the trip state needed to restore a session and moves it across an Android Parcel by
 * hand. writeToParcel writes the values in a fixed order: booleans as 1 or 0, the trip status enum
 * as its name string, and each nested model through its own writeToParcel. Each nullable value is
 * preceded by a 0/1 presence flag. The private Parcel constructor, reached through CREATOR, reads
 * the values back in exactly that order, so the writer and the reader must always change together.
 */
package com.lorvonix.domain.model.uimodel

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.lorvonix.domain.model.TripOfferUIModel
import com.lorvonix.domain.model.TripStatusType

class SessionRestoreUIModel(
    val acceptNextTrip: Boolean,
    val hasActiveTrip: Boolean,
    val tripId: String,
    val tripStatus: TripStatusType?,
    val isAvailable: Boolean,
    val tripOffer: TripOfferUIModel?,
    val evneVo: EvneVoUIModel?,
    val sytaVia: SytaViaUIModel?,
    val endTrip: EndTripUIModel?
) : Parcelable {

    // Reads the fields in the order writeToParcel writes them; each nullable field is preceded by a presence flag.
    private constructor(`in`: Parcel) : this(
        acceptNextTrip = `in`.readInt() != 0,
        hasActiveTrip = `in`.readInt() != 0,
        tripId = `in`.readString()!!,
        tripStatus = if (`in`.readInt() == 0) null else TripStatusType.valueOf(`in`.readString()!!),
        isAvailable = `in`.readInt() != 0,
        tripOffer = if (`in`.readInt() == 0) null else parcelableCreator<TripOfferUIModel>().createFromParcel(`in`),
        evneVo = if (`in`.readInt() == 0) null else EvneVoUIModel.CREATOR.createFromParcel(`in`),
        sytaVia = if (`in`.readInt() == 0) null else SytaViaUIModel.CREATOR.createFromParcel(`in`),
        endTrip = if (`in`.readInt() == 0) null else EndTripUIModel.CREATOR.createFromParcel(`in`)
    )

    /**
     * Nothing here writes file descriptors, so no special content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (this.acceptNextTrip) 1 else 0)
        dest.writeInt(if (this.hasActiveTrip) 1 else 0)
        dest.writeString(this.tripId)
        // The presence flag marks whether a value follows. For example, a null status writes only
        // 0, and the constructor reads it back as null without reading a name string.
        if (this.tripStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(this.tripStatus.name)
        }
        dest.writeInt(if (this.isAvailable) 1 else 0)
        if (this.tripOffer == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Each nested model must be read back through its own creator in this same slot. If
            // one were skipped or reordered, every later field would be read from the wrong bytes.
            this.tripOffer.writeToParcel(dest, flags)
        }
        if (this.evneVo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.evneVo.writeToParcel(dest, flags)
        }
        if (this.sytaVia == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.sytaVia.writeToParcel(dest, flags)
        }
        if (this.endTrip == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.endTrip.writeToParcel(dest, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SessionRestoreUIModel> = object : Parcelable.Creator<SessionRestoreUIModel> {

            override fun createFromParcel(`in`: Parcel): SessionRestoreUIModel {
                return SessionRestoreUIModel(`in`)
            }

            override fun newArray(size: Int): Array<SessionRestoreUIModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
