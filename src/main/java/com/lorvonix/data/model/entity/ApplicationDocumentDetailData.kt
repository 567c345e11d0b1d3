package com.lorvonix.data.model.entity

import H9.b_2

/**
 * Property externalLink is tagged "externalLinks" but holds one DocumentExternalLink, and
 * isDoubleSided may be null.
 */
data class ApplicationDocumentDetailData(
    @b_2("code") val code: String?,
    @b_2("title") val title: String?,
    @b_2("detail") val detail: String?,
    @b_2("imageUrl") val imageUrl: String?,
    @b_2("isDoubleSided") val isDoubleSided: Boolean?,
    @b_2("uploadType") val uploadType: String?,
    @b_2("externalLinks") val externalLink: DocumentExternalLink?,
    @b_2("buttonText") val buttonText: String?
)
