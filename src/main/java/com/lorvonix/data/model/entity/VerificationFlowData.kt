/*
 * Gson-mapped flag saying whether a reference photo exists, which is nullable.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class VerificationFlowData(
    @SerializedName("isReferencePhotoExists")
    val isReferencePhotoExists: Boolean?
)
