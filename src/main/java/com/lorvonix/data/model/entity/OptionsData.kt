package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * Plain class, so two instances with the same values are not equal. Every field is nullable, so a
 * null list is distinct from an empty one. legals is aliased "legalUrls", not by its property
 * name.
 */
class OptionsData(
    @FieldAlias("daltaRixPOS") val daltaRixPOS: DaltaRixPosData?,
    @FieldAlias("bioVerification") val bioVerification: BioVerificationData?,
    @FieldAlias("darkMode") val darkMode: DarkModeData?,
    @FieldAlias("gridMapUrl") val gridMapUrl: String?,
    @FieldAlias("interval") val interval: IntervalData?,
    @FieldAlias("kvkkAgreementDarkUrl") val kvkkAgreementDarkUrl: String?,
    @FieldAlias("kvkkAgreementId") val kvkkAgreementId: String?,
    @FieldAlias("kvkkAgreementLightUrl") val kvkkAgreementLightUrl: String?,
    @FieldAlias("legalUrls") val legals: LegalsData?,
    @FieldAlias("loyaltyDegrees") val loyaltyDegrees: List<LoyaltyDegreeData>?,
    @FieldAlias("offices") val offices: List<OfficeOptionData>?,
    @FieldAlias("phones") val phones: PhonesData?,
    @FieldAlias("regions") val regions: List<RegionData>?,
    @FieldAlias("socket") val socket: SocketData?,
    @FieldAlias("tag") val tag: TagData?,
    @FieldAlias("tolls") val tolls: List<TollRoadData>?,
    @FieldAlias("vehicles") val vehicles: List<VehicleData>?
)
