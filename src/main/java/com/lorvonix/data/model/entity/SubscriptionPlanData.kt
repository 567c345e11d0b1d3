/*
 * Describes one subscription plan decoded by Gson, with its display strings nested in
 * SubscriptionPlanUiTextsData under uiTexts.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "code" maps to planCode; price, listingPrice and installment are plain Ints, and
 * the regions and serviceTypes lists may hold null entries.
 */
data class SubscriptionPlanData(
    @field:SerializedName("code")
    val planCode: String?,

    @field:SerializedName("name")
    val name: String?,

    @field:SerializedName("price")
    val price: Int?,

    @field:SerializedName("listingPrice")
    val listingPrice: Int?,

    @field:SerializedName("installment")
    val installment: Int?,

    @field:SerializedName("regions")
    val regions: List<Int?>?,

    @field:SerializedName("serviceTypes")
    val serviceTypes: List<Int?>?,

    @field:SerializedName("isPromotion")
    val isPromotion: Boolean?,

    @field:SerializedName("uiTexts")
    val uiTexts: SubscriptionPlanUiTextsData?
)
