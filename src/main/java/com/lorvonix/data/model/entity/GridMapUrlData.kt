package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * Nullable with a null default, so callers must handle an absent URL.
 */
data class GridMapUrlData(
    @FieldAlias("gridMapUrl")
    var gridMapUrl: String? = null
)
