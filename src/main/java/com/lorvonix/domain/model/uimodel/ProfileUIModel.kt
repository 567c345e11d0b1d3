/*
 * Gathers a driver's profile data, vehicle, region, preferences, payment, agreements and flags
 * that control which popups and sections appear into one immutable value with data-class equality
 * and copy.
 */
package com.lorvonix.domain.model.uimodel

/**
 * loyaltyDegree, deservedLoyaltyDegree and agreements may be null, so readers must handle their
 * absence.
 */
data class ProfileUIModel(
    val driver: DriverProfileDTO,
    val vehicle: DriverVehicleDTO,
    val pelneLinEnabled: Boolean,
    val showPelneLinHistory: Boolean,
    val region: DriverRegionDTO,
    val askContactPermission: Boolean,
    val loyaltyDegree: Int?,
    val deservedLoyaltyDegree: Int?,
    val bonusRange: Int,
    val agreements: List<DriverAgreementsDTO>?,
    val isBanned: Boolean,
    val preferences: DriverPreferencesDTO,
    val payment: DriverPaymentDTO,
    val showPlans: Boolean,
    val showLoyalty: Boolean,
    val phoneModel: String,
    val showAgreementsInPopup: Boolean,
    val bioVerificationControl: BioVerificationControlDTO,
    val taxPopUp: TaxPopUpDTO,
    val showTaxPopUp: Boolean
)
