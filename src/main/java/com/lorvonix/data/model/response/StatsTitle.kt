package com.lorvonix.data.model.response

import annotations.FieldAlias

/**
 * Text, warning and info are all nullable; each may be absent.
 */
data class StatsTitle(
    @FieldAlias("text")
    val text: String?,
    @FieldAlias("warning")
    val warning: String?,
    @FieldAlias("info")
    val info: DegreeInfo?
)
