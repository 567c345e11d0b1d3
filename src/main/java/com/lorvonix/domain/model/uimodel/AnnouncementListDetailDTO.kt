/*
 * Holds private text, title and an alwaysShow flag for an announcement list entry.
 */
package com.lorvonix.domain.model.uimodel

data class AnnouncementListDetailDTO(
    private var text: String,
    private var title: String,
    private var alwaysShow: Boolean
)
