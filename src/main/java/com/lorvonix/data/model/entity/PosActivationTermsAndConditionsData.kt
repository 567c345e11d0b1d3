/*
 * Title, body and agreement text parsed by Gson; any missing key leaves its field null.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class PosActivationTermsAndConditionsData(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("body")
    val body: String? = null,
    @SerializedName("agreementText")
    val agreementText: String? = null
)
