/*
 * Gson-mapped verification page content: title, subtitle, info text, description and a button,
 * each nullable.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class VerificationPageData(
    @SerializedName("title")
    val title: String?,
    @SerializedName("subTitle")
    val subTitle: String?,
    @SerializedName("infoText")
    val infoText: String?,
    @SerializedName("button")
    val button: ButtonData?,
    @SerializedName("description")
    val description: String?
)
