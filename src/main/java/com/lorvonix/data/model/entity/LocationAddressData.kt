package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * Coordinates use the aliases lat and lon, and every field, coordinates included, may be null.
 */
class LocationAddressData {
    @FieldAlias("lat")
    var latitude: Double? = null

    @FieldAlias("lon")
    var longitude: Double? = null

    @FieldAlias("address")
    var address: String? = null

    @FieldAlias("duration")
    var duration: Double? = null

    @FieldAlias("distance")
    var distance: Double? = null
}
