/*
 * Handles chat-ended events for the chat feed. It reports the chat-ended layout as the item type,
 * compares old and new events, and creates and binds KusChatEndedItemViewHolder rows for them.
 */
package com.dranebex.ui.ui.chat.itemview

import android.view.ViewGroup

import com.dranebex.ui.R
import com.dranebex.ui.adapters.KusItemView
import com.dranebex.ui.model.KusUIChatEndedEvent

internal class KusChatEndedItemView : KusItemView<KusUIChatEndedEvent, KusChatEndedItemViewHolder>(
    KusUIChatEndedEvent::class.java
) {
    /**
     * The layout resource id also serves as the item type number.
     */
    override fun getFeedItemType(): Int {
        return R.layout.kus_item_chat_ended
    }

    /**
     * Identity rests only on isChatEnded, so two ended events with the same flag count as one
     * item.
     */
    override fun areItemsTheSame(oldItem: KusUIChatEndedEvent, newItem: KusUIChatEndedEvent): Boolean {
        return oldItem.isChatEnded == newItem.isChatEnded
    }

    /**
     * Relies on the model's own equals.
     */
    override fun areContentsTheSame(oldItem: KusUIChatEndedEvent, newItem: KusUIChatEndedEvent): Boolean {
        return oldItem == newItem
    }

    override fun bindViewHolder(model: KusUIChatEndedEvent, viewHolder: KusChatEndedItemViewHolder) {
        viewHolder.bind(model)
    }

    override fun createViewHolder(parent: ViewGroup): KusChatEndedItemViewHolder {
        return KusChatEndedItemViewHolder.from(parent)
    }
}
