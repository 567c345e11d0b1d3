/*
 * Holds an announcement's title and text; as a plain class, it compares by identity rather than by
 * value.
 */
package com.lorvonix.domain.model.uimodel

class AnnouncementDetailDTO(
    val title: String,
    val text: String
)
