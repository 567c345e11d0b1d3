/*
 * Gson model of a chat conversation. Two properties are named differently from their JSON keys:
 * templates is read into messageTemplates and texts into screenTextList. Every field is nullable.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class GetConversationData(
    @SerializedName("accessToken") val accessToken: String?,
    @SerializedName("rider") val rider: RiderChatData?,
    @SerializedName("isTranslatable") val isTranslatable: Boolean?,
    @SerializedName("templates") val messageTemplates: List<MessageTemplate>?,
    @SerializedName("options") val options: GetConversationOptions?,
    @SerializedName("texts") val screenTextList: GetConversationScreenTextList?
)
