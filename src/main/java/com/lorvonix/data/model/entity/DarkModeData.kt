/*
 * Dark mode window read from JSON: endAt fills endTime and startAt fills startTime, both as Int.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

class DarkModeData {
    @SerializedName("endAt") val endTime: Int? = null

    @SerializedName("startAt") val startTime: Int? = null
}
