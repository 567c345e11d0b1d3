/*
 * Builds the body for a secret key request from five driver and trip values, and the public
 * constructor fixes the remaining service fields. Several properties are written under names that
 * differ from their Kotlin names: driverId goes out as "customerId", driverUrl as "notes" and
 * driverName as "display_name".
 */
package com.lorvonix.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * The primary constructor is private, so outside code builds instances through the five-argument
 * form. That form sets isProfilePage to the JSON boolean false and isSandBox to the string
 * "False".
 */
@Suppress("SpellCheckingInspection")
data class GetSecretKeyRequest private constructor(

    @field:SerializedName("notes")
    private val driverUrl: String,

    @field:SerializedName("domain")
    private val domain: String,

    @field:SerializedName("selectedAgent")
    private val selectedAgent: String,

    @field:SerializedName("language")
    private val language: String,

    @field:SerializedName("customerId")
    private val driverId: String,

    @field:SerializedName("tripId")
    private val tripId: String,

    @field:SerializedName("CountryCode")
    private val countryCode: String,

    @field:SerializedName("display_name")
    private val driverName: String,

    @field:SerializedName("customerPhoneNumber")
    private val driverPhoneNumber: String,

    @field:SerializedName("isProfilePage")
    private val isProfilePage: Boolean,

    @field:SerializedName("isSandbox")
    private val isSandBox: String
) {
    // Fixed service settings are filled in here; callers pass only the driver and trip values.
    constructor(
        driverUrl: String,
        driverId: String,
        tripId: String,
        driverName: String,
        driverPhoneNumber: String
    ) : this(
        driverUrl,
        "daltarix",
        "DaltarixDriver",
        "TR",
        driverId,
        tripId,
        "TR",
        driverName,
        driverPhoneNumber,
        false,
        "False"
    )
}
