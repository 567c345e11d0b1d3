/*
 * Pairs a conversation list with an internet-disconnected flag; both default to null, so either
 * can be set alone.
 */
package com.dranebex.ui.ui.chathistory

import com.dranebex.ui.model.KusUIConversation

data class HistoryUIData(
    val conversations: List<KusUIConversation>? = null,
    val showInternetDisconnected: Boolean? = null,
)
