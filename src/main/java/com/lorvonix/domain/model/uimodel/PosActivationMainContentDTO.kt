/*
 * A titled list of bullet strings, used by both POS activation pages.
 */
package com.lorvonix.domain.model.uimodel

data class PosActivationMainContentDTO(
    val title: String,
    val bullets: List<String>
)
