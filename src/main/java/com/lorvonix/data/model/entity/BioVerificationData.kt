/*
 * Gson-mapped pair of VerificationInfoData values, read from the referencePhotoFlow and
 * bioVerificationFlow keys; either may be null.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class BioVerificationData(
    @SerializedName("referencePhotoFlow") val referencePhotoFlowData: VerificationInfoData?,
    @SerializedName("bioVerificationFlow") val bioVerificationFlowData: VerificationInfoData?
)
