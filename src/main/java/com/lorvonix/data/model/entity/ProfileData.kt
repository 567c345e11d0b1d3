package com.lorvonix.data.model.entity

import H9.b_2

/**
 * All nineteen properties are nullable and default to null, so ProfileData() is valid and every
 * reader must handle null. driver carries the annotation string "profile". Nothing here links
 * showTaxPopUp to taxPopUp, or loyaltyDegree to deservedLoyaltyDegree.
 */
data class ProfileData(
    @b_2("profile")
    val driver: DriverProfileData? = null,
    @b_2("vehicle")
    val vehicle: DriverVehicleData? = null,
    @b_2("daltaRixPOSStatus")
    val daltaRixPOSStatus: String? = null,
    @b_2("region")
    val region: DriverRegionData? = null,
    @b_2("priorityText")
    val priorityText: String? = null,
    @b_2("askContactPermission")
    val askContactPermission: Boolean? = null,
    @b_2("loyaltyDegree")
    val loyaltyDegree: Int? = null,
    @b_2("deservedLoyaltyDegree")
    val deservedLoyaltyDegree: Int? = null,
    @b_2("bonusRange")
    val bonusRange: Int? = null,
    @b_2("agreements")
    val agreements: List<DriverAgreementsData>? = null,
    @b_2("isBanned")
    val isBanned: Boolean? = null,
    @b_2("preferences")
    val preferences: DriverPreferencesData? = null,
    @b_2("payment")
    val payment: DriverPaymentData? = null,
    @b_2("showPlans")
    val showPlans: Boolean? = null,
    @b_2("showLoyalty")
    val showLoyalty: Boolean? = null,
    @b_2("showAgreementsInPopup")
    val showAgreementsInPopup: Boolean? = null,
    @b_2("bioVerificationControl")
    val bioVerificationControl: BioVerificationControlData? = null,
    @b_2("taxPopUp")
    val taxPopUp: TaxPopUpData? = null,
    @b_2("showTaxPopUp")
    val showTaxPopUp: Boolean? = null
)
