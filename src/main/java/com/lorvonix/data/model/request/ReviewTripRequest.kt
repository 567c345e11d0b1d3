package com.lorvonix.data.model.request

import H9.b_2

/**
 * Marked transient, so serializers that skip transient fields leave id out.
 */
class ReviewTripRequest(
    @Transient val id: String,
    @b_2("rating") private val rating: Int,
    @b_2("comment") private val comment: String?
)
