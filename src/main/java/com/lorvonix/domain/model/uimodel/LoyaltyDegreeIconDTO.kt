/*
 * Carries one loyalty degree's display data (title, images, optional status text and text color,
 * descriptions and a feature list) and flattens it into an Android Parcel and back. writeToParcel
 * emits the fields in a fixed order, and Creator.createFromParcel reads them back in exactly that
 * order, so the two sides must always change together.
 */
package com.lorvonix.domain.model.uimodel

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.lorvonix.domain.model.DegreeFeatureDTO

class LoyaltyDegreeIconDTO(
    val degreeId: Int,
    val title: String,
    val statusText: String?,
    val imageUrl: String,
    val backgroundUrl: String,
    val textColor: Int?,
    val featuresTitle: String,
    val description: String,
    val shortDescription: String,
    val features: ArrayList<DegreeFeatureDTO>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoyaltyDegreeIconDTO> = LoyaltyDegreeIconDTO.Creator()
    }

    class Creator : Parcelable.Creator<LoyaltyDegreeIconDTO> {
        override fun createFromParcel(parcel: Parcel): LoyaltyDegreeIconDTO {
            // Reads mirror writeToParcel field for field; adding, removing or reordering a field
            // on only one side shifts every later read onto the wrong values.
            val degreeId = parcel.readInt()
            // Non-null strings are asserted with !!, so a parcel holding null here throws instead
            // of producing an object.
            val title = parcel.readString()!!
            val statusText = parcel.readString()
            val imageUrl = parcel.readString()!!
            val backgroundUrl = parcel.readString()!!
            // Reads the presence flag: 0 yields null and reads nothing more, while any other value
            // reads the next int as the color, so a color of 0 survives as 0.
            val textColor = if (parcel.readInt() != 0) parcel.readInt() else null
            val featuresTitle = parcel.readString()!!
            val description = parcel.readString()!!
            val shortDescription = parcel.readString()!!
            val featuresSize = parcel.readInt()
            // A count of 2 is followed by two feature records, each rebuilt by DegreeFeatureDTO's
            // own creator, which must match what feature.writeToParcel wrote.
            val features = ArrayList<DegreeFeatureDTO>(featuresSize).apply {
                repeat(featuresSize) {
                    add(parcelableCreator<DegreeFeatureDTO>().createFromParcel(parcel))
                }
            }
            return LoyaltyDegreeIconDTO(
                degreeId,
                title,
                statusText,
                imageUrl,
                backgroundUrl,
                textColor,
                featuresTitle,
                description,
                shortDescription,
                features
            )
        }

        override fun newArray(size: Int): Array<LoyaltyDegreeIconDTO?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(degreeId)
        parcel.writeString(title)
        parcel.writeString(statusText)
        parcel.writeString(imageUrl)
        parcel.writeString(backgroundUrl)
        // Presence flag, followed by the value only when textColor is set
        if (textColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(textColor)
        }
        parcel.writeString(featuresTitle)
        parcel.writeString(description)
        parcel.writeString(shortDescription)
        parcel.writeInt(features.size)
        features.forEach { feature ->
            feature.writeToParcel(parcel, flags)
        }
    }
}
