/*
 * Immutable data class that bundles option lists, contact strings, URLs and nested settings into
 * one value, with structural equals, hashCode and copy over all eighteen properties.
 */
package com.lorvonix.domain.model.uimodel

/**
 * Only tagDialog is nullable; every other property must be supplied when constructing it.
 */
data class OptionsUIModel(
    val regions: List<RegionOptionDTO>,
    val vehicleModels: List<VehicleOptionDTO>,
    val loyaltyDegreeIcons: List<LoyaltyDegreeIconDTO>,
    val tollRoads: TollRoadUIModel,
    val darkModeOption: DarkModeOptionDTO,
    val interval: IntervalDTO,
    val offices: List<OfficeOptionDTO>,
    val callCenter: String,
    val customerServices: String,
    val legalUrls: LegalsDTO,
    val socket: SocketDTO,
    val daltarixPos: DaltaRixPosDTO,
    val tagDialog: TagDialogDTO?,
    val gridMapUrl: String,
    val kvkkAgreementId: String,
    val kvkkAgreementLightUrl: String,
    val kvkkAgreementDarkUrl: String,
    val bioVerification: BioVerification,
)
