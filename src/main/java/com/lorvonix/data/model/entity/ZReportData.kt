package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * Same fields and keys as ZReportCurrentData; the id property is read from _id.
 */
data class ZReportData(
    @FieldAlias("_id")
    val id: String? = null,
    @FieldAlias("isSeen")
    val isSeen: Boolean? = null,
    @FieldAlias("title")
    val title: String? = null
)
