/*
 * Carries an error code and message and makes them Parcelable: both are written to a Parcel and
 * read back through CREATOR.
 */
package datamanager.model.customer

import annotations.FieldAlias

import android.os.Parcel
import android.os.Parcelable

data class Errors(
    @FieldAlias("error_code")
    var errorCode: Int = 0,
    @FieldAlias("error_message")
    var errorMessage: String = "null",
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes the int before the string; createFromParcel reads them back in that same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(errorCode)
        out.writeString(errorMessage)
    }

    class Creator : Parcelable.Creator<Errors> {
        override fun createFromParcel(parcel: Parcel): Errors =
            Errors(parcel.readInt(), parcel.readString()!!)

        override fun newArray(size: Int): Array<Errors?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField makes CREATOR a plain static field, which is how Android's Parcelable mechanism
         * finds the creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Errors> = Creator()
    }
}
