/*
 * One selectable document type, identified by its code and shown by its title.
 */
package com.lorvonix.domain.model.uimodel

data class ApplicationDocumentOptionDTO(
    val code: String,
    val title: String
)
