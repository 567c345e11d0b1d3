/*
 * Holds a nullable text and URL pair as a data class, giving value equality and copy.
 */
package com.lorvonix.domain.model.uimodel

data class DocumentExternalLinkDTO(
    val text: String?,
    val url: String?
)
