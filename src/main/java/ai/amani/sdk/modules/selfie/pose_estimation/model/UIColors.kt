/*
 * Bundles eight Int color values for the oval view, app font and alert dialog, each defaulting to
 * an SdkResources.color entry, and makes them Parcelable. writeToParcel writes the fields as bare
 * ints in declaration order, and Creator.createFromParcel passes eight reads by position to the
 * primary constructor, so both sequences must follow the parameter order.
 */
package ai.amani.sdk.modules.selfie.pose_estimation.model

import annotations.FieldAlias

import ai.amani.AmaniResources as SdkResources

import android.os.Parcel
import android.os.Parcelable

data class UIColors(
    @FieldAlias(value = "ovalViewStartColor")
    var ovalViewStartColor: Int = SdkResources.color.amani_blue,
    @FieldAlias(value = "ovalViewErrorColor")
    var ovalViewErrorColor: Int = SdkResources.color.error_red,
    @FieldAlias(value = "ovalViewSuccessColor")
    var ovalViewSuccessColor: Int = SdkResources.color.approve_green,
    @FieldAlias(value = "appFontColor")
    var appFontColor: Int = SdkResources.color.white,
    @FieldAlias(value = "alertFontTitleColor")
    var alertFontTitleColor: Int = SdkResources.color.color_black,
    @FieldAlias(value = "alertFontDescriptionColor")
    var alertFontDescriptionColor: Int = SdkResources.color.color_black,
    @FieldAlias(value = "alertFontTryAgainColor")
    var alertFontTryAgainColor: Int = SdkResources.color.color_black,
    @FieldAlias(value = "alertBackgroundColor")
    var alertBackgroundColor: Int = SdkResources.color.white
) : Parcelable {

    /**
     * No names or type tags are written, so any mismatch with createFromParcel shifts values
     * silently; for example, swapping the first two writes would rebuild ovalViewStartColor with
     * the error color and ovalViewErrorColor with the start color.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ovalViewStartColor)
        parcel.writeInt(ovalViewErrorColor)
        parcel.writeInt(ovalViewSuccessColor)
        parcel.writeInt(appFontColor)
        parcel.writeInt(alertFontTitleColor)
        parcel.writeInt(alertFontDescriptionColor)
        parcel.writeInt(alertFontTryAgainColor)
        parcel.writeInt(alertBackgroundColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UIColors> {
        override fun createFromParcel(parcel: Parcel): UIColors {
            return UIColors(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt())
        }

        override fun newArray(size: Int): Array<UIColors?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UIColors> = Creator()
    }
}
