package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * Both fields are nullable. The status stays a raw Int, not an enum.
 */
data class DriverStatusData(
    @FieldAlias("status") val status: Int?,
    @FieldAlias("acceptNextTrip") val acceptNextTrip: Boolean?
)
