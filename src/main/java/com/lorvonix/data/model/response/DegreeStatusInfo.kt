/*
 * Pairs a status message with an optional DegreeStatusInfoAction carrying text and a URL.
 */
package com.lorvonix.data.model.response

import com.google.gson.annotations.SerializedName

data class DegreeStatusInfo(
    @SerializedName("message") var message: String?,
    @SerializedName("action") var action: DegreeStatusInfoAction?
)
