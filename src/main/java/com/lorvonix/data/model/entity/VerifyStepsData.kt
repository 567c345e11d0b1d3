/*
 * Gson model wrapping a list of VerifyStepData entries with an overall status and info text; a
 * missing list stays null rather than empty.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class VerifyStepsData(
    @SerializedName("verifySteps")
    val verifySteps: List<VerifyStepData>? = null,
    @SerializedName("status")
    val status: Int? = null,
    @SerializedName("infoText")
    val infoText: String? = null
)
