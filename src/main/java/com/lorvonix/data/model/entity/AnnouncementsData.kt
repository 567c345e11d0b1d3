/*
 * A mutable Gson wrapper for the announcement list, which is null when the key is absent.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class AnnouncementsData(
    @SerializedName("announcements")
    var announcements: List<AnnouncementData>? = null
)
