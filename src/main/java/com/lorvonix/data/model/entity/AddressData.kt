package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * All defaults, so a no-argument constructor exists and both fields may be null.
 */
data class AddressData(
    @FieldAlias("text")
    var text: String? = null,
    @FieldAlias("location")
    var location: LocationData? = null
)
