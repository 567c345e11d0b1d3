/*
 * Maps a zone's id, name and detail strings from JSON via Gson.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class ZoneData(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("detail") val detail: String?,
)
