/*
 * Holds the document list together with a flag for whether it can be completed.
 */
package com.lorvonix.domain.model.uimodel

data class ApplicationDocumentListUIModel(
    val documents: List<ApplicationDocumentDTO>,
    val isCompletable: Boolean
)
