/*
 * Holds the display text and URL of an action, both nullable.
 */
package com.lorvonix.data.model.response

import com.google.gson.annotations.SerializedName

data class DegreeStatusInfoAction(
    @SerializedName("text") var text: String?,
    @SerializedName("url") var url: String?
)
