package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * The JSON key "sub_text" maps to subText. Every field may be null.
 */
data class TaxPopUpOptionData(
    @field:FieldAlias("text")
    val text: String?,
    @field:FieldAlias("sub_text")
    val subText: String?,
    @field:FieldAlias("value")
    val value: String?
)
