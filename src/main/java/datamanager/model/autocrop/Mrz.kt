package datamanager.model.autocrop

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * The MRZ fields autocrop read from the document; each is null when not read.
 */
@Parcelize
data class Mrz(
    @SerializedName("mrz_birth_date")
    var mrzBirthDate: String? = null,
    @SerializedName("mrz_document_number")
    var mrzDocumentNumber: String? = null,
    @SerializedName("mrz_expiry_date")
    var mrzExpiryDate: String? = null
) : Parcelable
