/*
 * Holds a position as latitude, longitude, bearing, speed and an optional accuracy, and implements
 * Parcelable by hand so it can travel through Android parcels.
 */
package app.location2

import android.os.Parcel
import android.os.Parcelable

data class LatLon(
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var bearing: Float = 0f,
    var speed: Float = 0f,
    val accuracy: Float? = null
) : Parcelable {

    /**
     * Reads the fields in the same order writeToParcel writes them. An int of 0 means accuracy was
     * null and no float follows.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readFloat(),
        parcel.readFloat(),
        if (parcel.readInt() == 0) null else parcel.readFloat()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
        dest.writeFloat(bearing)
        dest.writeFloat(speed)
        val acc = accuracy
        // The 0/1 marker lets a null accuracy survive the round trip. For example, null writes
        // only 0, while 3.5f writes 1 and then 3.5f.
        if (acc == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeFloat(acc)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LatLon> {
        override fun createFromParcel(parcel: Parcel): LatLon = LatLon(parcel)

        override fun newArray(size: Int): Array<LatLon?> = arrayOfNulls(size)
    }
}
