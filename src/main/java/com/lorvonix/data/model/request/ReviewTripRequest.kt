/*
 * Trip review body: rating and the optional comment are serialized, while the @Transient id stays
 * out of the JSON.
 */
package com.lorvonix.data.model.request

import com.google.gson.annotations.SerializedName

class ReviewTripRequest(
    @Transient val id: String,
    @SerializedName("rating") private val rating: Int,
    @SerializedName("comment") private val comment: String?
)
