/*
 * Gson decodes a popup's title, body and two options, mapping "radio_button_one" and
 * "radio_button_two" to option1 and option2, each a TaxPopUpOptionData.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class TaxPopUpData(
    @field:SerializedName("title")
    val title: String?,
    @field:SerializedName("body")
    val body: String?,
    @field:SerializedName("radio_button_one")
    val option1: TaxPopUpOptionData?,
    @field:SerializedName("radio_button_two")
    val option2: TaxPopUpOptionData?
)
