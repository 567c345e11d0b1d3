/*
 * Gson model of loyalty data with a rating, an image URL read from imageUrl, a degree string and a
 * trip count.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

class NextLoyaltyData {
    @SerializedName("rating")
    var rating: Double? = null

    @SerializedName("imageUrl")
    var image: String? = null

    @SerializedName("degree")
    var degree: String? = null

    @SerializedName("tripCount")
    var tripCount: Int? = null
}
