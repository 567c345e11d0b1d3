/*
 * One announcement entry with its id, read flag, nullable creation time and title-and-text detail.
 */
package com.lorvonix.domain.model.uimodel

data class AnnouncementUIModel(
    val id: String,
    val isRead: Boolean,
    val createdAt: String?,
    val announcementDetailDTO: AnnouncementDetailDTO
)
