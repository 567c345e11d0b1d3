/*
 * Holds the screen styling and text settings: colours as hex strings, labels, a language code, two
 * on/off flags and a button corner radius, each with a default. The type is Parcelable.
 * writeToParcel flattens every property in one fixed order, and the nested Creator rebuilds an
 * instance by reading the same slots back in that order. Because the positions are implicit,
 * adding, removing or reordering a property means changing the constructor, writeToParcel and
 * createFromParcel together. The CREATOR field at the end is how the Android framework finds the
 * Creator.
 */
package datamanager.model.config

import annotations.FieldAlias
import android.os.Parcel
import android.os.Parcelable

/**
 * Every property is tagged with a FieldAlias key equal to its own name, except skipConfirmation,
 * whose key is "skipConfirmationScreen". Only primaryButtonBackgroundColor and buttonRadiusAndroid
 * are var, so those two can be changed after construction.
 */
data class GeneralConfigs constructor(
    @FieldAlias("appBackground") val appBackground: String = "#5BC792",
    @FieldAlias("topBarBackground") val topBarBackground: String = "#5BC792",
    @FieldAlias("errorIconColor") val errorIconColor: String = "#5BC792",
    @FieldAlias("successIconColor") val successIconColor: String = "#5BC792",
    @FieldAlias("primaryButtonTextColor") val primaryButtonTextColor: String = "#5BC792",
    @FieldAlias("primaryButtonBorderColor") val primaryButtonBorderColor: String = "#5BC792",
    @FieldAlias("secondaryButtonTextColor") val secondaryButtonTextColor: String = "#5BC792",
    @FieldAlias("secondaryButtonBorderColor") val secondaryButtonBorderColor: String = "#5BC792",
    @FieldAlias("primaryButtonBackgroundColor") var primaryButtonBackgroundColor: String = "#5BC792",
    @FieldAlias("secondaryButtonBackgroundColor") val secondaryButtonBackgroundColor: String = "#5BC792",
    @FieldAlias("language") val language: String = "tr",
    @FieldAlias("appFontColor") val appFontColor: String = "#5BC792",
    @FieldAlias("topBarFontColor") val topBarFontColor: String = "#5BC792",
    @FieldAlias("mainTitleText") val mainTitleText: String = "",
    @FieldAlias("tryAgainText") val tryAgainText: String = "",
    @FieldAlias("confirmText") val confirmText: String = "",
    @FieldAlias("cropManuallyText") val cropManuallyText: String = "",
    @FieldAlias("cropAndUploadText") val cropAndUploadText: String = "",
    @FieldAlias("hideLogo") val hideLogo: Boolean = false,
    @FieldAlias("successHeaderText") val successHeaderText: String = "",
    @FieldAlias("successInfo1Text") val successInfo1Text: String = "",
    @FieldAlias("successInfo2Text") val successInfo2Text: String = "",
    @FieldAlias("successTitle") val successTitle: String = "",
    @FieldAlias("okText") val okText: String = "OK",
    @FieldAlias("permissionDeniedText") val permissionDeniedText: String = "",
    @FieldAlias("changePermissionText") val changePermissionText: String = "",
    @FieldAlias("skipConfirmationScreen") val skipConfirmation: Boolean = false,
    @FieldAlias("buttonRadiusAndroid") var buttonRadiusAndroid: Int = 20,
    @FieldAlias("loaderColor") val loaderColor: String = "#5BC792",
    @FieldAlias("continueText") val continueText: String = "Continue",
    @FieldAlias("mainDescriptionText") val mainDescriptionText: String = ""
) : Parcelable {
    // Returning 0 tells the framework that the parcel holds no special objects such as file
    // descriptors.
    override fun describeContents(): Int = 0

    // Writes all 31 properties in declaration order: 28 as strings and 3 as ints. The flags
    // argument is not read. createFromParcel must read the same types in the same positions, or
    // later values shift into the wrong properties.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(appBackground)
        out.writeString(topBarBackground)
        out.writeString(errorIconColor)
        out.writeString(successIconColor)
        out.writeString(primaryButtonTextColor)
        out.writeString(primaryButtonBorderColor)
        out.writeString(secondaryButtonTextColor)
        out.writeString(secondaryButtonBorderColor)
        out.writeString(primaryButtonBackgroundColor)
        out.writeString(secondaryButtonBackgroundColor)
        out.writeString(language)
        out.writeString(appFontColor)
        out.writeString(topBarFontColor)
        out.writeString(mainTitleText)
        out.writeString(tryAgainText)
        out.writeString(confirmText)
        out.writeString(cropManuallyText)
        out.writeString(cropAndUploadText)
        // A Parcel has no plain boolean write here, so the flag is stored as 1 or 0. On reading,
        // any nonzero value turns back into true.
        out.writeInt(if (hideLogo) 1 else 0)
        out.writeString(successHeaderText)
        out.writeString(successInfo1Text)
        out.writeString(successInfo2Text)
        out.writeString(successTitle)
        out.writeString(okText)
        out.writeString(permissionDeniedText)
        out.writeString(changePermissionText)
        out.writeInt(if (skipConfirmation) 1 else 0)
        // The radius is stored as its raw int value, for example the default 20.
        out.writeInt(buttonRadiusAndroid)
        out.writeString(loaderColor)
        out.writeString(continueText)
        out.writeString(mainDescriptionText)
    }

    // Rebuilds a GeneralConfigs by consuming the slots in exactly the order writeToParcel produced
    // them.
    class Creator : Parcelable.Creator<GeneralConfigs> {
        override fun createFromParcel(parcel: Parcel): GeneralConfigs {
            // Named arguments make the property mapping explicit, but the reads still happen top
            // to bottom in parcel order. Each !! throws a NullPointerException if readString
            // returns null for that slot.
            return GeneralConfigs(
                appBackground = parcel.readString()!!,
                topBarBackground = parcel.readString()!!,
                errorIconColor = parcel.readString()!!,
                successIconColor = parcel.readString()!!,
                primaryButtonTextColor = parcel.readString()!!,
                primaryButtonBorderColor = parcel.readString()!!,
                secondaryButtonTextColor = parcel.readString()!!,
                secondaryButtonBorderColor = parcel.readString()!!,
                primaryButtonBackgroundColor = parcel.readString()!!,
                secondaryButtonBackgroundColor = parcel.readString()!!,
                language = parcel.readString()!!,
                appFontColor = parcel.readString()!!,
                topBarFontColor = parcel.readString()!!,
                mainTitleText = parcel.readString()!!,
                tryAgainText = parcel.readString()!!,
                confirmText = parcel.readString()!!,
                cropManuallyText = parcel.readString()!!,
                cropAndUploadText = parcel.readString()!!,
                hideLogo = parcel.readInt() != 0,
                successHeaderText = parcel.readString()!!,
                successInfo1Text = parcel.readString()!!,
                successInfo2Text = parcel.readString()!!,
                successTitle = parcel.readString()!!,
                okText = parcel.readString()!!,
                permissionDeniedText = parcel.readString()!!,
                changePermissionText = parcel.readString()!!,
                skipConfirmation = parcel.readInt() != 0,
                buttonRadiusAndroid = parcel.readInt(),
                loaderColor = parcel.readString()!!,
                continueText = parcel.readString()!!,
                mainDescriptionText = parcel.readString()!!
            )
        }

        /**
         * The framework uses this to allocate typed arrays of the given size, for example when a
         * list of these objects is unparcelled; every element starts as null.
         */
        override fun newArray(size: Int): Array<GeneralConfigs?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GeneralConfigs> = Creator()
    }
}
