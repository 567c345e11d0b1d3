/*
 * Gson model for one step, with a numeric status, its text and a flag read from the JSON key
 * "currentStep".
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class VerifyStepData(
    @SerializedName("stepStatus")
    val stepStatus: Int? = null,
    @SerializedName("currentStep")
    val isCurrent: Boolean? = null,
    @SerializedName("text")
    val text: String? = null
)
