/*
 * Gson-mapped code and title pair, used as an entry in a document's types list.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class ApplicationDocumentOption(
    @SerializedName("code") val code: String?,
    @SerializedName("title") val title: String?
)
