/*
 * Gathers the app-wide options that Gson maps from one JSON object. It nests typed sub-objects for
 * settings and contacts and holds lists of offices, regions, tolls, vehicles and loyalty degrees
 * beside plain URL and id strings.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable because Gson leaves a field null when its key is missing, and legals
 * is read from the "legalUrls" key rather than its own name.
 */
class OptionsData(
    @SerializedName("daltaRixPOS") val daltaRixPOS: DaltaRixPosData?,
    @SerializedName("bioVerification") val bioVerification: BioVerificationData?,
    @SerializedName("darkMode") val darkMode: DarkModeData?,
    @SerializedName("gridMapUrl") val gridMapUrl: String?,
    @SerializedName("interval") val interval: IntervalData?,
    @SerializedName("kvkkAgreementDarkUrl") val kvkkAgreementDarkUrl: String?,
    @SerializedName("kvkkAgreementId") val kvkkAgreementId: String?,
    @SerializedName("kvkkAgreementLightUrl") val kvkkAgreementLightUrl: String?,
    @SerializedName("legalUrls") val legals: LegalsData?,
    @SerializedName("loyaltyDegrees") val loyaltyDegrees: List<LoyaltyDegreeData>?,
    @SerializedName("offices") val offices: List<OfficeOptionData>?,
    @SerializedName("phones") val phones: PhonesData?,
    @SerializedName("regions") val regions: List<RegionData>?,
    @SerializedName("socket") val socket: SocketData?,
    @SerializedName("tag") val tag: TagData?,
    @SerializedName("tolls") val tolls: List<TollRoadData>?,
    @SerializedName("vehicles") val vehicles: List<VehicleData>?
)
