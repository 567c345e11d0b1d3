package com.dranebex.ui.ui.chat.itemview

import com.dranebex.core.models.chat.KusMLLChild
import com.dranebex.core.models.kb.KusKbArticle

/** Tap on a node of a multi-level list. */
interface MLLClickListener {
    fun mllClicked(data: KusMLLChild)
}

/** Tap on an article offered in the chat. */
interface KbDeflectClickListener {
    fun kbDeflectArticleClicked(article: KusKbArticle)
}

/** Tap on "new conversation" under a deleted conversation. */
interface KusOpenNewConversationClickListener {
    fun openNewConversation()
}

/** Tap on the link to the conversation this one was merged into. */
interface KusOpenMergedConversationClickListener {
    fun openMergedConversation(conversationId: String)
}
