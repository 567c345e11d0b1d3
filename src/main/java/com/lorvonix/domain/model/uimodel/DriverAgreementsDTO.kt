/*
 * Bundles an agreement's code, id, themed URLs, title and button text, all nullable, with a
 * non-null required flag.
 */
package com.lorvonix.domain.model.uimodel

data class DriverAgreementsDTO(
    val code: String?,
    val id: String?,
    val darkUrl: String?,
    val lightUrl: String?,
    val title: String?,
    val buttonText: String?,
    val required: Boolean
)
