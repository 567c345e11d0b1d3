package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * id is private, but data class equals and hashCode still include it.
 */
data class AnnouncementData(
    @FieldAlias("id")
    private var id: String? = null,
    @FieldAlias("isRead")
    var isRead: Boolean? = null,
    @FieldAlias("announcement")
    var announcement: AnnouncementDetailData? = null
)
