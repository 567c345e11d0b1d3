/*
 * One application document with its texts, approval, rejection and upload flags, and its
 * selectable types.
 */
package com.lorvonix.domain.model.uimodel

data class ApplicationDocumentDTO(
    val code: String,
    val title: String,
    val description: String,
    val isApproved: Boolean,
    val isRejected: Boolean,
    val allowedToUpload: Boolean,
    val types: List<ApplicationDocumentOptionDTO>
)
