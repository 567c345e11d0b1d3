/*
 * Full announcement view with a private id, title, text, buttons and an optional image URL.
 */
package com.lorvonix.domain.model.uimodel

data class AnnouncementDetailUIModel(
    private val id: String,
    val title: String,
    val text: String,
    val buttons: List<AnnouncementButtonUIModel>,
    val imageUrl: String?
)
