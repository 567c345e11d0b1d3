/*
 * A link's display text and url, each null when absent.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class DocumentExternalLink(
    @SerializedName("text") val text: String?,
    @SerializedName("url") val url: String?,
)
