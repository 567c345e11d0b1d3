package com.lorvonix.data.model.entity

import H9.b_2

/**
 * Every field is nullable, so callers must handle a missing code, status or types list.
 */
data class ApplicationDocument(
    @b_2("code") val code: String?,
    @b_2("title") val title: String?,
    @b_2("description") val description: String?,
    @b_2("status") val status: String?,
    @b_2("types") val types: List<ApplicationDocumentOption>?
)
