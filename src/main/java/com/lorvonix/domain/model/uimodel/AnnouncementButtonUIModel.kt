/*
 * Describes one announcement button: its text, a nullable action type and a destination string.
 */
package com.lorvonix.domain.model.uimodel

import com.lorvonix.domain.model.AnnouncementActionType

data class AnnouncementButtonUIModel(
    val text: String,
    val actionType: AnnouncementActionType?,
    val destination: String
)
