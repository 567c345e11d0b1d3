/*
 * Loyalty degree, rating and trip count; note that the JSON key imageUrl fills the field named
 * image.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

class CurrentLoyaltyData {
    @SerializedName("degree") val degree: String? = null

    @SerializedName("imageUrl") val image: String? = null

    @SerializedName("rating") val rating: Double? = null

    @SerializedName("tripCount") val tripCount: Int? = null
}
