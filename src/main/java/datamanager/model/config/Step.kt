/*
 * Holds one step's set of display text values plus four identifying values, and carries them
 * between Android components as a Parcelable. writeToParcel writes all twenty-five properties in
 * declaration order, and CREATOR.createFromParcel reads them back by position into the
 * constructor. The two lists must therefore stay in lockstep: adding, removing or reordering a
 * property needs the same change in both places, or values land in the wrong fields.
 */
package datamanager.model.config

import annotations.FieldAlias
import android.os.Parcel
import android.os.Parcelable

data class Step(
    @field:FieldAlias("captureDescription") var captureDescription: String = "",
    @field:FieldAlias("captureTitle") var captureTitle: String = "",
    @field:FieldAlias("confirmationDescription") var confirmationDescription: String = "",
    @field:FieldAlias("confirmationTitle") var confirmationTitle: String = "",
    @field:FieldAlias("nfcFailed") var nfcFailed: String = "",
    @field:FieldAlias("nfcFailedDescription") var nfcFailedDescription: String = "",
    @field:FieldAlias("nfcDescription") var nfcDescription: String = "",
    @field:FieldAlias("uploadPdf") var uploadPdf: String = "",
    @field:FieldAlias("clear") var clearText: String = "",
    @field:FieldAlias("adress") var address: String = "",
    @field:FieldAlias("continue") var continueText: String = "",
    @field:FieldAlias("district") var district: String = "",
    @field:FieldAlias("province") var province: String = "",
    @field:FieldAlias("occupation") var occupation: String = "",
    @field:FieldAlias("basicInfoText") var basicInfoText: String = "",
    @field:FieldAlias("selectProvinceText") var selectProvinceText: String = "",
    @field:FieldAlias("signatureMatchText") var signatureMatchText: String = "",
    @field:FieldAlias("contractConfirmText") var contractConfirmText: String = "",
    @field:FieldAlias("contractCheckBoxText") var contractCheckBoxText: String = "",
    @field:FieldAlias("selectCountry") var selectCountry: String = "",
    @field:FieldAlias("confirm") var confirm: String = "",
    @Transient var id: String = "",
    @Transient var crop: String = "",
    @Transient var stepId: Int = 0,
    @Transient var typeOfDoc: String = "",
) : Parcelable {

    // Every property is a non-null Kotlin type, so each string written here is non-null. stepId is
    // the only Int; it sits 24th of 25, so the reader must call readInt at exactly that point.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(captureDescription)
        parcel.writeString(captureTitle)
        parcel.writeString(confirmationDescription)
        parcel.writeString(confirmationTitle)
        parcel.writeString(nfcFailed)
        parcel.writeString(nfcFailedDescription)
        parcel.writeString(nfcDescription)
        parcel.writeString(uploadPdf)
        parcel.writeString(clearText)
        parcel.writeString(address)
        parcel.writeString(continueText)
        parcel.writeString(district)
        parcel.writeString(province)
        parcel.writeString(occupation)
        parcel.writeString(basicInfoText)
        parcel.writeString(selectProvinceText)
        parcel.writeString(signatureMatchText)
        parcel.writeString(contractConfirmText)
        parcel.writeString(contractCheckBoxText)
        parcel.writeString(selectCountry)
        parcel.writeString(confirm)
        parcel.writeString(id)
        parcel.writeString(crop)
        parcel.writeInt(stepId)
        parcel.writeString(typeOfDoc)
    }

    // Returns 0 because the parcel holds only strings and an int, with no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
    // when unparcelling.
    companion object CREATOR : Parcelable.Creator<Step> {
        override fun createFromParcel(parcel: Parcel): Step {
            // Arguments follow the constructor order. Each !! throws NullPointerException if a
            // null string is read, for example when the parcel was written with a different field
            // layout.
            return Step(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        /**
         * Returns an array of null slots for the Parcel machinery to fill.
         */
        override fun newArray(size: Int): Array<Step?> {
            return arrayOfNulls(size)
        }
    }
}
