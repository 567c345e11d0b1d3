package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * Both status and remaining are nullable, so neither is guaranteed present.
 */
data class CancelSmartRouteData(
    @field:FieldAlias(value = "status") val status: String?,
    @field:FieldAlias(value = "remaining") val remaining: SmartRouteRemainingData?
)
