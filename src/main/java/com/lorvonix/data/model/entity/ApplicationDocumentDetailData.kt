/*
 * Gson-mapped detail of one document: image, upload settings, button label and an external link.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

/**
 * The JSON key externalLinks fills externalLink, which holds one DocumentExternalLink object
 * rather than a list.
 */
data class ApplicationDocumentDetailData(
    @SerializedName("code") val code: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("detail") val detail: String?,
    @SerializedName("imageUrl") val imageUrl: String?,
    @SerializedName("isDoubleSided") val isDoubleSided: Boolean?,
    @SerializedName("uploadType") val uploadType: String?,
    @SerializedName("externalLinks") val externalLink: DocumentExternalLink?,
    @SerializedName("buttonText") val buttonText: String?
)
