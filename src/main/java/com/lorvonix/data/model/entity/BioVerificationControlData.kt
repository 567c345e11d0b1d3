/*
 * Gson-mapped nullable flags for bio verification: whether it is in progress, whether a ban is
 * active, whether a reference photo exists and whether to show a pop-up.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class BioVerificationControlData(
    @SerializedName("isInProgress") val isInProgress: Boolean?,
    @SerializedName("isBioBanActive") val isBioBanActive: Boolean?,
    @SerializedName("isReferencePhotoExists") val isReferencePhotoExists: Boolean?,
    @SerializedName("showPopUp") val showPopUp: Boolean?
)
