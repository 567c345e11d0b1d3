/*
 * Gson model with an integer driverLoyaltyDegree and the title and subtitle strings of a special
 * offer.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class SpecialOfferInfo(
    @SerializedName("driverLoyaltyDegree") val driverLoyaltyDegree: Int?,
    @SerializedName("specialOfferSubTitle") val specialOfferSubTitle: String?,
    @SerializedName("specialOfferTitle") val specialOfferTitle: String?
)
