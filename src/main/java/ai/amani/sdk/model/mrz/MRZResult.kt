package ai.amani.sdk.model.mrz

import com.google.gson.annotations.SerializedName as b_2

/**
 * Each field is a nullable String, and nothing here checks or parses the date format.
 */
data class MRZResult(
    @b_2("MRZBirthDate")
    val mRZBirthDate: String?,
    @b_2("MRZDocumentNumber")
    val mRZDocumentNumber: String?,
    @b_2("MRZExpiryDate")
    val mRZExpiryDate: String?
)
