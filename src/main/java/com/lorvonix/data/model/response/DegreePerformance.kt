/*
 * Groups trip and rating performance objects, both nullable, nested inside DegreeStats.
 */
package com.lorvonix.data.model.response

import com.google.gson.annotations.SerializedName

data class DegreePerformance(
    @SerializedName("trip") var trip: TripPerformance?,
    @SerializedName("rating") var rating: RatingPerformance?
)
