/*
 * Gson model of messaging state: an enabled flag and an unread count, both nullable.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class MessagingInfo(
    @SerializedName("isEnabled")
    var isEnabled: Boolean? = null,
    @SerializedName("unreadCount")
    var unreadCount: Int? = null,
)
