/*
 * Gson-mapped POS status response: a status string and a nested PosUpdateInformation object, both
 * nullable.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class CheckPosStatusData(
    @field:SerializedName(value = "status") val status: String?,
    @field:SerializedName(value = "updateInformation") val updateInformation: PosUpdateInformation?
)
