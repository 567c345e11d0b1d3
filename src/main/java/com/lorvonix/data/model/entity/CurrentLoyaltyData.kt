package com.lorvonix.data.model.entity

import H9.b_2

class CurrentLoyaltyData {
    @b_2("degree") val degree: String? = null

    /**
     * The property is named image but its key is imageUrl, so keep the key when renaming.
     */
    @b_2("imageUrl") val image: String? = null

    @b_2("rating") val rating: Double? = null

    @b_2("tripCount") val tripCount: Int? = null
}
