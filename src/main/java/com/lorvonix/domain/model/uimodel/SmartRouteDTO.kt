/*
 * Data class that pairs a visibility flag with text, and equality compares both fields.
 */
package com.lorvonix.domain.model.uimodel

data class SmartRouteDTO(
    private var visibility: Boolean,
    private var text: String
)
