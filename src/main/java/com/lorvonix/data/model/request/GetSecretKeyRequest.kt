package com.lorvonix.data.model.request

import annotations.FieldAlias

/**
 * The primary constructor is private, so instances only come through the five-argument constructor
 * below. Several names differ from their aliases: driverUrl goes out as notes, driverId as
 * customerId, driverName as display_name. isSandbox is the String "False", not a Boolean like
 * isProfilePage.
 */
@Suppress("SpellCheckingInspection")
data class GetSecretKeyRequest private constructor(

    @field:FieldAlias("notes")
    private val driverUrl: String,

    @field:FieldAlias("domain")
    private val domain: String,

    @field:FieldAlias("selectedAgent")
    private val selectedAgent: String,

    @field:FieldAlias("language")
    private val language: String,

    @field:FieldAlias("customerId")
    private val driverId: String,

    @field:FieldAlias("tripId")
    private val tripId: String,

    @field:FieldAlias("CountryCode")
    private val countryCode: String,

    @field:FieldAlias("display_name")
    private val driverName: String,

    @field:FieldAlias("customerPhoneNumber")
    private val driverPhoneNumber: String,

    @field:FieldAlias("isProfilePage")
    private val isProfilePage: Boolean,

    @field:FieldAlias("isSandbox")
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
