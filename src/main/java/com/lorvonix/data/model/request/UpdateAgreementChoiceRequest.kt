/*
 * Agreement choice body; agreementId lacks @SerializedName, so Gson names it by its property.
 */
package com.lorvonix.data.model.request

import com.google.gson.annotations.SerializedName

class UpdateAgreementChoiceRequest(
    val agreementId: String,
    @SerializedName("isAccepted") private val isAccepted: Boolean
)
