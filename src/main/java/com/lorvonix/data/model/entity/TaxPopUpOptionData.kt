/*
 * One popup option read by Gson: display text, "sub_text" as subText, and a value string, all
 * nullable.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class TaxPopUpOptionData(
    @field:SerializedName("text")
    val text: String?,
    @field:SerializedName("sub_text")
    val subText: String?,
    @field:SerializedName("value")
    val value: String?
)
