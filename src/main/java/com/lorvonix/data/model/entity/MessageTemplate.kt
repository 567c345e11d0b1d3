/*
 * Gson model of a message template whose id comes from key templateId.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class MessageTemplate(
    @SerializedName("templateId")
    var id: String? = null,
    @SerializedName("text")
    var text: String? = null
)
