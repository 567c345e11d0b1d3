package com.lorvonix.data.model.entity

import H9.b_2

/**
 * Both fields are nullable, so each caller must pick a default for a null isCompletable.
 */
data class ApplicationDocumentListData(
    @b_2("documents") val documents: List<ApplicationDocument>?,
    @b_2("isCompletable") val isCompletable: Boolean?
)
