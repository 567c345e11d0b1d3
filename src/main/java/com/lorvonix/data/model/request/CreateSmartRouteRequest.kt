package com.lorvonix.data.model.request

import annotations.FieldAlias
import com.lorvonix.data.model.entity.LocationData

/**
 * Wraps a single LocationData under the location alias.
 */
data class CreateSmartRouteRequest(
    @field:FieldAlias("location") private val location: LocationData
)
