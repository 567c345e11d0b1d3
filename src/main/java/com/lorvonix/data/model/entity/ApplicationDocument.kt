/*
 * Gson-mapped model of one application document: code, title, description, status and the type
 * options to choose from.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class ApplicationDocument(
    @SerializedName("code") val code: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("types") val types: List<ApplicationDocumentOption>?
)
