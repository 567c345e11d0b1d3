/*
 * Gson model of chat options, where the JSON key hideTemplates fills hideTemplatesAfter.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class GetConversationOptions(
    @SerializedName("textMaxLength") val textMaxLength: Int?,
    @SerializedName("hideTemplates") val hideTemplatesAfter: Int?
)
