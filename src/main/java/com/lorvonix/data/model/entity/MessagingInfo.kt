package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * unreadCount may be null, which differs from zero unread messages.
 */
data class MessagingInfo(
    @FieldAlias("isEnabled")
    var isEnabled: Boolean? = null,
    @FieldAlias("unreadCount")
    var unreadCount: Int? = null,
)
