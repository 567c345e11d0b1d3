/*
 * Adapts messages sent by the end user for the chat list. The diffing code treats two messages as
 * the same row when their ids match, and as unchanged only when they are fully equal. Each row is
 * inflated through the view holder's factory and bound together with the single click listener
 * passed in here.
 */
package com.dranebex.ui.ui.chat.itemview

import android.view.ViewGroup
import com.dranebex.ui.R
import com.dranebex.ui.adapters.KusItemView
import com.dranebex.ui.model.ChatMessageItemListener
import com.dranebex.ui.model.KusUIChatMessage

/**
 * A message sent by the end user
 */
internal class KusSelfChatMessageItemView(
    private val clickListener: ChatMessageItemListener
) :
    KusItemView<KusUIChatMessage.SelfChatMessage, KusSelfChatMessageItemViewHolder>(
        KusUIChatMessage.SelfChatMessage::class.java
    ) {
    override fun areContentsTheSame(
        oldItem: KusUIChatMessage.SelfChatMessage,
        newItem: KusUIChatMessage.SelfChatMessage
    ): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(
        oldItem: KusUIChatMessage.SelfChatMessage,
        newItem: KusUIChatMessage.SelfChatMessage
    ): Boolean {
        // Matching ids mark the same row even when its state or text has changed, so that row is
        // rebound in place rather than removed and inserted again.
        return oldItem.id == newItem.id
    }

    override fun createViewHolder(parent: ViewGroup): KusSelfChatMessageItemViewHolder {
        return KusSelfChatMessageItemViewHolder.from(parent)
    }

    override fun bindViewHolder(
        model: KusUIChatMessage.SelfChatMessage,
        viewHolder: KusSelfChatMessageItemViewHolder
    ) {
        viewHolder.bind(model, clickListener)
    }

    override fun getFeedItemType(): Int {
        // The layout resource id is also used as this item's feed type.
        return R.layout.kus_item_self_chat_message
    }
}
