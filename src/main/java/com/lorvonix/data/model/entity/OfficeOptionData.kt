package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * Plain class: equality is by identity. lat and lon are nullable independently, so one can be
 * present without the other.
 */
class OfficeOptionData(
    @FieldAlias("address") val address: String?,
    @FieldAlias("lat") val lat: Double?,
    @FieldAlias("lon") val lon: Double?,
    @FieldAlias("name") val name: String?
)
