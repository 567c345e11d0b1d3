/*
 * Bundles nine Int drawable values for face-turn guides and makes them Parcelable: five main
 * guides for left, right, up, down and straight, and four secondary arrows, each defaulting to an
 * SdkResources.drawable entry. Serialization relies only on position: writeToParcel emits the nine
 * fields as ints in declaration order, and Creator reads them back in that same order into the
 * primary constructor.
 */
package ai.amani.sdk.modules.selfie.pose_estimation.model

import annotations.FieldAlias

import ai.amani.AmaniResources as SdkResources

import android.os.Parcel
import android.os.Parcelable

data class UIDrawables(
    @FieldAlias(value = "mainGuideLeft")
    var mainGuideLeft: Int = SdkResources.drawable.ic_face_turn_left,
    @FieldAlias(value = "mainGuideRight")
    var mainGuideRight: Int = SdkResources.drawable.ic_face_turn_right,
    @FieldAlias(value = "mainGuideUp")
    var mainGuideUp: Int = SdkResources.drawable.ic_face_turn_up,
    @FieldAlias(value = "mainGuideDown")
    var mainGuideDown: Int = SdkResources.drawable.ic_face_turn_down,
    @FieldAlias(value = "mainGuideStraight")
    var mainGuideStraight: Int = SdkResources.drawable.ic_face_straight,
    @FieldAlias(value = "secondaryGuideLeft")
    var secondaryGuideLeft: Int = SdkResources.drawable.arrow_left,
    @FieldAlias(value = "secondaryGuideRight")
    var secondaryGuideRight: Int = SdkResources.drawable.arrow_right,
    @FieldAlias(value = "secondaryGuideUp")
    var secondaryGuideUp: Int = SdkResources.drawable.arrow_up,
    @FieldAlias(value = "secondaryGuideDown")
    var secondaryGuideDown: Int = SdkResources.drawable.arrow_down
) : Parcelable {

    /**
     * A new field needs a write here and a read in createFromParcel at the same position, or every
     * later slot shifts; for example, if the mainGuideUp write were dropped, mainGuideUp would be
     * rebuilt with mainGuideDown's value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(mainGuideLeft)
        parcel.writeInt(mainGuideRight)
        parcel.writeInt(mainGuideUp)
        parcel.writeInt(mainGuideDown)
        parcel.writeInt(mainGuideStraight)
        parcel.writeInt(secondaryGuideLeft)
        parcel.writeInt(secondaryGuideRight)
        parcel.writeInt(secondaryGuideUp)
        parcel.writeInt(secondaryGuideDown)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UIDrawables> {
        override fun createFromParcel(parcel: Parcel): UIDrawables {
            return UIDrawables(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt())
        }

        /**
         * newArray only sizes the array, and its elements stay null until the caller fills them,
         * which the nullable element type allows.
         */
        override fun newArray(size: Int): Array<UIDrawables?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UIDrawables> = Creator()
    }
}
