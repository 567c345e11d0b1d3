/*
 * One driver agreement entry: code, id, title, button text, separate URLs for dark and light
 * themes, and a nullable required flag.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class DriverAgreementsData(
    @SerializedName("code") val code: String?,
    @SerializedName("id") val id: String?,
    @SerializedName("darkUrl") val darkUrl: String?,
    @SerializedName("lightUrl") val lightUrl: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("buttonText") val buttonText: String?,
    @SerializedName("required") val required: Boolean?,
)
