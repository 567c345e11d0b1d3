/*
 * Gson model for a pop-up with a title, a description and up to two buttons; any key missing from
 * the JSON stays null.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class VerificationPopUpData(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("buttonOne")
    val buttonOne: ButtonData? = null,
    @SerializedName("buttonTwo")
    val buttonTwo: ButtonData? = null
)
