/*
 * Holds a subscription's details as Gson reads them from JSON; every field is nullable, so a
 * missing key gives null rather than an error.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "type" lands in planType, and features may be null itself or hold null entries.
 */
data class SubscriptionDetail(

    @field:SerializedName("planCode")
    val planCode: String?,

    @field:SerializedName("isRenewal")
    val isRenewal: Boolean?,

    @field:SerializedName("name")
    val name: String?,

    @field:SerializedName("type")
    val planType: Int?,

    @field:SerializedName("cancelText")
    val cancelText: String?,

    @field:SerializedName("features")
    val features: List<String?>?,

    @field:SerializedName("expiredAt")
    val expiredAt: Long?

)
