/*
 * Detail of one application document: texts, an image, whether it is double-sided, a nullable
 * upload type, an external link, and a button text with a flag for showing it.
 */
package com.lorvonix.domain.model.uimodel

import com.lorvonix.domain.model.DocumentUploadType

data class ApplicationDocumentDetailUIModel(
    val code: String,
    val title: String,
    val detail: String,
    val imageUrl: String,
    val isDoubleSided: Boolean,
    val uploadType: DocumentUploadType?,
    val externalLink: DocumentExternalLinkDTO,
    val buttonText: String,
    val showButtonText: Boolean
)
