/*
 * Holds an unread message count that stays null when the key is absent.
 */
package com.lorvonix.data.model.event

import com.google.gson.annotations.SerializedName

data class UnreadMessagesCountData(
    @SerializedName("unreadCount")
    val unreadCount: Int?,
)
