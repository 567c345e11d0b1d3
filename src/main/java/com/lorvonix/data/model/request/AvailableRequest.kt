package com.lorvonix.data.model.request

import annotations.FieldAlias

/**
 * Coordinates go out under the lat and lon aliases, with no range check.
 */
class AvailableRequest(

    @field:FieldAlias("lat")
    private val latitude: Double,

    @field:FieldAlias("lon")
    private val longitude: Double
) {
}
