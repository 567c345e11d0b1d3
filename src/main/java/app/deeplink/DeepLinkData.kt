/*
 * Carries a deep link's path, route and extras between components as a Parcelable; writeToParcel
 * and createFromParcel must keep the same field order.
 */
package app.deeplink

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import com.lorvonix.ui.deeplink.DeepLinkRoute

class DeepLinkData(
    val path: String,
    val deeplinkType: DeepLinkRoute,
    val bundle: Bundle
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(path)
        // The route is stored by enum name, so renaming a DeepLinkRoute constant makes valueOf
        // throw IllegalArgumentException for parcels written under the old name.
        dest.writeString(deeplinkType.name)
        dest.writeBundle(bundle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeepLinkData> {
        override fun createFromParcel(parcel: Parcel): DeepLinkData {
            // Each non-null assertion throws NullPointerException if its field is missing, and
            // this class's loader is used to read classes inside the bundle.
            return DeepLinkData(
                parcel.readString()!!,
                DeepLinkRoute.valueOf(parcel.readString()!!),
                parcel.readBundle(DeepLinkData::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<DeepLinkData?> {
            return arrayOfNulls(size)
        }
    }
}
