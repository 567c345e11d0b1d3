/*
 * Wraps the announcement items that are shown together as one list.
 */
package com.lorvonix.domain.model.uimodel

data class AnnouncementListUIModel(
    val announcementList: List<AnnouncementUIModel>
)
