/*
 * Gson model whose dontChatPrompt property reads the JSON key dontChatWhileDriving.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class GetConversationScreenTextList(
    @SerializedName("dontChatWhileDriving") val dontChatPrompt: String?
)
