package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * A null list and an empty list are different states.
 */
data class AnnouncementsData(
    @FieldAlias("announcements")
    var announcements: List<AnnouncementData>? = null
)
