package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * The id property is read from the key named _id; every field may be null.
 */
data class ZReportCurrentData(
    @FieldAlias("_id")
    val id: String? = null,
    @FieldAlias("isSeen")
    val isSeen: Boolean? = null,
    @FieldAlias("title")
    val title: String? = null,
)
