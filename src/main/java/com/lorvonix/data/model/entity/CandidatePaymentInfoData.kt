/*
 * Gson-mapped payment details for a candidate: type, provider and account number, all nullable
 * strings.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class CandidatePaymentInfoData(
    @field:SerializedName(value = "type") val type: String?,
    @field:SerializedName(value = "provider") val provider: String?,
    @field:SerializedName(value = "accountNo") val accountNo: String?
)
