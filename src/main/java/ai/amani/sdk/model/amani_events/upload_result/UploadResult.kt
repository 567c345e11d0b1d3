/*
 * Holds a document type and status pair that Gson maps from the JSON keys "docType" and "status",
 * and that Android passes between components as a Parcelable. The Parcel constructor reads the two
 * strings in the same order that writeToParcel writes them.
 */
package ai.amani.sdk.model.amani_events.upload_result

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class UploadResult (

    @SerializedName("docType")
    val docType: String? = "XX",

    @SerializedName("status")
    val status : String? = "ERROR"

    ): Parcelable
    {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UploadResult> =
                object : Parcelable.Creator<UploadResult> {
                    override fun createFromParcel(source: Parcel?): UploadResult {
                        // Throws if the Parcel is null.
                        return UploadResult(source!!)
                    }

                    override fun newArray(size: Int): Array<UploadResult?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        // Reads docType, then status, matching the write order; a null string written to the
        // Parcel reads back as null, not as the defaults.
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(docType)
            out.writeString(status)
        }

        override fun describeContents(): Int {
            return 0
        }
    }
