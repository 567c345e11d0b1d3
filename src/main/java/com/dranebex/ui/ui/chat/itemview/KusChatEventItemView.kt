/*
 * Handles KusChatEvent messages for the chat feed. It gives the chat-event layout as the item
 * type, matches events by id, compares their contents with equals, and hands each event to a
 * KusChatEventItemViewHolder built by from.
 */
package com.dranebex.ui.ui.chat.itemview

import android.view.ViewGroup

import com.dranebex.ui.R
import com.dranebex.ui.adapters.KusItemView
import com.dranebex.ui.model.KusUIChatMessage

internal class KusChatEventItemView : KusItemView<KusUIChatMessage.KusChatEvent, KusChatEventItemViewHolder>(
    KusUIChatMessage.KusChatEvent::class.java
) {
    override fun getFeedItemType(): Int {
        return R.layout.kus_item_chat_event
    }

    /**
     * Two events with the same id are one item even if their other fields differ, and
     * areContentsTheSame then decides whether that row is rebound.
     */
    override fun areItemsTheSame(
        oldItem: KusUIChatMessage.KusChatEvent,
        newItem: KusUIChatMessage.KusChatEvent
    ): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: KusUIChatMessage.KusChatEvent,
        newItem: KusUIChatMessage.KusChatEvent
    ): Boolean {
        return oldItem == newItem
    }

    override fun bindViewHolder(
        model: KusUIChatMessage.KusChatEvent,
        viewHolder: KusChatEventItemViewHolder
    ) {
        viewHolder.bind(model)
    }

    override fun createViewHolder(parent: ViewGroup): KusChatEventItemViewHolder {
        return KusChatEventItemViewHolder.from(parent)
    }
}
