package com.lorvonix.data.model.event

import H9.b_2

/**
 * Nullable, so null is kept distinct from a count of zero.
 */
data class UnreadMessagesCountData(
    @b_2("unreadCount")
    val unreadCount: Int?,
)
