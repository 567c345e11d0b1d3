package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * radio_button_one and radio_button_two map to option1 and option2, and either may be null.
 */
data class TaxPopUpData(
    @field:FieldAlias("title")
    val title: String?,
    @field:FieldAlias("body")
    val body: String?,
    @field:FieldAlias("radio_button_one")
    val option1: TaxPopUpOptionData?,
    @field:FieldAlias("radio_button_two")
    val option2: TaxPopUpOptionData?
)
