package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * The id is an Int, unlike string ids elsewhere, and every field may be null.
 */
data class DriverRegionData(
    @FieldAlias("id") val id: Int?,
    @FieldAlias("name") val name: String?,
    @FieldAlias("code") val code: String?
)
