/*
 * Describes one campaign as read from JSON through Gson: enrollment, expiry and eligibility flags,
 * join-button visibility and enabled state, display text, start and end dates, earnings, and
 * nested icon and tier lists. Dates and money values are kept as raw strings, and this class does
 * no parsing or formatting of them. Every property is nullable, so a key missing from the JSON
 * arrives as null.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

/**
 * The "isEligibleToJoin" key is stored in the private isEligible, which outside code cannot read.
 * Because it is a constructor property, it still counts in the generated equals, hashCode and
 * toString.
 */
data class AldaVikDetailData(
    @field:SerializedName(value = "id")
    val id: String?,
    @field:SerializedName(value = "isEnrolled")
    val isEnrolled: Boolean?,
    @field:SerializedName(value = "isExpired")
    val isExpired: Boolean?,
    @field:SerializedName(value = "isEligibleToJoin")
    private val isEligible: Boolean?,
    @field:SerializedName(value = "showJoinButton")
    val showJoinButton: Boolean?,
    @field:SerializedName(value = "isJoinButtonEnabled")
    val isJoinButtonEnabled: Boolean?,
    @field:SerializedName(value = "isNew")
    val isNew: Boolean?,
    @field:SerializedName(value = "remainingTime")
    val remainingTime: String?,
    @field:SerializedName(value = "icons")
    val icons: List<AldaVikIconsData>?,
    @field:SerializedName(value = "image")
    val image: String?,
    @field:SerializedName(value = "title")
    val title: String?,
    @field:SerializedName(value = "rewardTierText")
    val rewardTierText: String?,
    @field:SerializedName(value = "startDate")
    val startDate: String?,
    @field:SerializedName(value = "endDate")
    val endDate: String?,
    @field:SerializedName(value = "tiers")
    val tiers: List<CampaignTierData>?,
    @field:SerializedName(value = "possibleEarningsText")
    val possibleEarningsText: String?,
    @field:SerializedName(value = "totalPossibleEarnings")
    val totalPossibleEarnings: String?,
    @field:SerializedName(value = "totalEarnings")
    val totalEarnings: String?,
    @field:SerializedName(value = "details")
    val details: List<String>?,
    @field:SerializedName(value = "buttonText")
    val buttonText: String?,
)
