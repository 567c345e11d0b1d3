/*
 * Handles merged-conversation events for the chat feed. It keeps one click listener for every row
 * it binds, matches events by conversationMergeId, and passes each model and that listener to a
 * KusChatMergedItemViewHolder.
 */
package com.dranebex.ui.ui.chat.itemview

import android.view.ViewGroup

import com.dranebex.ui.R
import com.dranebex.ui.adapters.KusItemView
import com.dranebex.ui.model.KusUIChatMergedEvent

/**
 * The listener is given once at construction and is shared by all rows this item view binds.
 */
class KusChatMergedItemView(private val clickListener: KusOpenMergedConversationClickListener) :
    KusItemView<KusUIChatMergedEvent, KusChatMergedItemViewHolder>(
        KusUIChatMergedEvent::class.java
    ) {

    override fun getFeedItemType(): Int {
        return R.layout.kus_item_chat_merged
    }

    override fun areItemsTheSame(
        oldItem: KusUIChatMergedEvent,
        newItem: KusUIChatMergedEvent
    ): Boolean {
        // Events with the same conversationMergeId count as one item, whatever their other fields
        // hold.
        return oldItem.conversationMergeId == newItem.conversationMergeId
    }

    override fun areContentsTheSame(
        oldItem: KusUIChatMergedEvent,
        newItem: KusUIChatMergedEvent
    ): Boolean {
        return oldItem == newItem
    }

    override fun bindViewHolder(model: KusUIChatMergedEvent, viewHolder: KusChatMergedItemViewHolder) {
        viewHolder.bind(model, clickListener)
    }

    override fun createViewHolder(parent: ViewGroup): KusChatMergedItemViewHolder {
        return KusChatMergedItemViewHolder.from(parent)
    }
}
