package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * image is aliased as imageUrl, and rating is fractional while tripCount is whole.
 */
class NextLoyaltyData {
    @FieldAlias("rating")
    var rating: Double? = null

    @FieldAlias("imageUrl")
    var image: String? = null

    @FieldAlias("degree")
    var degree: String? = null

    @FieldAlias("tripCount")
    var tripCount: Int? = null
}
