package com.lorvonix.data.model.entity

/**
 * Every field is nullable. Dates, remaining time and earnings stay as strings and are not parsed
 * here.
 */
data class AldaVikDetailData(
    @field:H9.b_2(value = "id")
    val id: String?,
    @field:H9.b_2(value = "isEnrolled")
    val isEnrolled: Boolean?,
    @field:H9.b_2(value = "isExpired")
    val isExpired: Boolean?,
    @field:H9.b_2(value = "isEligibleToJoin")
    private val isEligible: Boolean?,
    @field:H9.b_2(value = "showJoinButton")
    val showJoinButton: Boolean?,
    @field:H9.b_2(value = "isJoinButtonEnabled")
    val isJoinButtonEnabled: Boolean?,
    @field:H9.b_2(value = "isNew")
    val isNew: Boolean?,
    @field:H9.b_2(value = "remainingTime")
    val remainingTime: String?,
    @field:H9.b_2(value = "icons")
    val icons: List<AldaVikIconsData>?,
    @field:H9.b_2(value = "image")
    val image: String?,
    @field:H9.b_2(value = "title")
    val title: String?,
    @field:H9.b_2(value = "rewardTierText")
    val rewardTierText: String?,
    @field:H9.b_2(value = "startDate")
    val startDate: String?,
    @field:H9.b_2(value = "endDate")
    val endDate: String?,
    @field:H9.b_2(value = "tiers")
    val tiers: List<CampaignTierData>?,
    @field:H9.b_2(value = "possibleEarningsText")
    val possibleEarningsText: String?,
    @field:H9.b_2(value = "totalPossibleEarnings")
    val totalPossibleEarnings: String?,
    @field:H9.b_2(value = "totalEarnings")
    val totalEarnings: String?,
    @field:H9.b_2(value = "details")
    val details: List<String>?,
    @field:H9.b_2(value = "buttonText")
    val buttonText: String?,
)
