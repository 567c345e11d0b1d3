/*
 * Aggregates a driver profile response: nested driver, vehicle, region, preferences, payment and
 * verification objects alongside flags and loyalty numbers, each mapped from a JSON key by Gson.
 * Every parameter is nullable with a null default, so any absent key yields null. Because all
 * parameters have defaults, Kotlin also generates a no-argument constructor that Gson can call.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

/**
 * The JSON key profile fills the property named driver, and each show flag is a Boolean? of its
 * own, so callers must handle null apart from false.
 */
data class ProfileData(
    @SerializedName("profile")
    val driver: DriverProfileData? = null,
    @SerializedName("vehicle")
    val vehicle: DriverVehicleData? = null,
    @SerializedName("daltaRixPOSStatus")
    val daltaRixPOSStatus: String? = null,
    @SerializedName("region")
    val region: DriverRegionData? = null,
    @SerializedName("priorityText")
    val priorityText: String? = null,
    @SerializedName("askContactPermission")
    val askContactPermission: Boolean? = null,
    @SerializedName("loyaltyDegree")
    val loyaltyDegree: Int? = null,
    @SerializedName("deservedLoyaltyDegree")
    val deservedLoyaltyDegree: Int? = null,
    @SerializedName("bonusRange")
    val bonusRange: Int? = null,
    @SerializedName("agreements")
    val agreements: List<DriverAgreementsData>? = null,
    @SerializedName("isBanned")
    val isBanned: Boolean? = null,
    @SerializedName("preferences")
    val preferences: DriverPreferencesData? = null,
    @SerializedName("payment")
    val payment: DriverPaymentData? = null,
    @SerializedName("showPlans")
    val showPlans: Boolean? = null,
    @SerializedName("showLoyalty")
    val showLoyalty: Boolean? = null,
    @SerializedName("showAgreementsInPopup")
    val showAgreementsInPopup: Boolean? = null,
    @SerializedName("bioVerificationControl")
    val bioVerificationControl: BioVerificationControlData? = null,
    @SerializedName("taxPopUp")
    val taxPopUp: TaxPopUpData? = null,
    @SerializedName("showTaxPopUp")
    val showTaxPopUp: Boolean? = null
)
