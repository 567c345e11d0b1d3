/*
 * Gson-mapped commission and discount amounts; both are nullable Int, so an absent key yields
 * null, not zero.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class CalculatePosCommissionData(
    @SerializedName("commissionAmount") val commissionAmount: Int?,
    @SerializedName("discountAmount") val discountAmount: Int?
)
