package com.lorvonix.data.model.entity

import annotations.FieldAlias

import com.lorvonix.data.model.event.LiveLocationModel

/**
 * Read-only and initialised to null, so Kotlin code here cannot assign other values.
 */
class LocationsData {
    @FieldAlias("call")
    val call: LocationAddressData? = null

    @FieldAlias("destination")
    val destination: LocationAddressData? = null

    @FieldAlias("riderLiveLocation")
    val riderLiveLocation: LiveLocationModel? = null
}
