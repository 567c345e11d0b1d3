/*
 * A plain class rather than a data class, so equality is by reference and there is no copy method.
 */
package com.lorvonix.domain.model.uimodel

class DaltaRixPosDTO(
    val enabled: Boolean,
    private val recommendation: String?
)
