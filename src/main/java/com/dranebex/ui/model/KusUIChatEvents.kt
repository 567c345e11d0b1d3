package com.dranebex.ui.model

/** Row shown when the conversation has ended. */
data class KusUIChatEndedEvent(
    val isChatEnded: Boolean
)

/** Row shown when the conversation was merged into another one. */
data class KusUIChatMergedEvent(
    val conversationMergeId: String
)

/** Row shown when the conversation was deleted. */
data class KusUIChatDeletedEvent(
    val isChatDeleted: Boolean = true
)
