/*
 * Gson request body with two flags, sent under the keys failed and isReferencePhotoVerification.
 */
package com.lorvonix.data.model.request

import com.google.gson.annotations.SerializedName

data class GetVerificationStepsRequest(
    @SerializedName("failed") private val failed: Boolean,
    @SerializedName("isReferencePhotoVerification") private val isReferencePhotoVerification: Boolean
)
