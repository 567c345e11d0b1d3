/*
 * Holds a status type together with the title and message shown for it.
 */
package com.lorvonix.domain.model.uimodel

import com.lorvonix.domain.model.ApplicationStatusType

data class ApplicationStatusUIModel(
    val status: ApplicationStatusType,
    val title: String,
    val message: String
)
