/*
 * A mutable Gson wrapper pairing announcement details with a read flag; the private id can be seen
 * only by Gson and by the data-class equality.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class AnnouncementData(
    @SerializedName("id")
    private var id: String? = null,
    @SerializedName("isRead")
    var isRead: Boolean? = null,
    @SerializedName("announcement")
    var announcement: AnnouncementDetailData? = null
)
