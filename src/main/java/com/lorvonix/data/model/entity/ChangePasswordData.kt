package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * A plain class, not a data class, so there is no generated equals, toString or copy.
 */
class ChangePasswordData(
    @field:FieldAlias(value = "accessToken") val accessToken: String?,
    @field:FieldAlias(value = "refreshToken") val refreshToken: String?
)
