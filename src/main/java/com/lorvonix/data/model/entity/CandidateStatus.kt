/*
 * Gson-mapped candidate status: whether terms are accepted, plus a step string; both may be null.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class CandidateStatus(
    @field:SerializedName(value = "isTermsAccepted") val isTermsAccepted: Boolean?,
    @field:SerializedName(value = "step") val step: String?
)
