/*
 * Adapter entry for KbDeflectChatMessage items: it inflates KusKbDeflectItemViewHolder rows, keys
 * them by the row layout id, and forwards the constructor's KbDeflectClickListener to every bind.
 */
package com.dranebex.ui.ui.chat.itemview

import android.view.ViewGroup
import com.dranebex.ui.R
import com.dranebex.ui.adapters.KusItemView
import com.dranebex.ui.model.KusUIChatMessage

internal class KusKbDeflectItemView(
    private val clickListener: KbDeflectClickListener,
) : KusItemView<KusUIChatMessage.KbDeflectChatMessage, KusKbDeflectItemViewHolder>(
    KusUIChatMessage.KbDeflectChatMessage::class.java
) {

    override fun getFeedItemType(): Int {
        return R.layout.kus_item_kb_deflect
    }

    override fun areContentsTheSame(
        oldItem: KusUIChatMessage.KbDeflectChatMessage,
        newItem: KusUIChatMessage.KbDeflectChatMessage
    ): Boolean {
        return oldItem == newItem
    }

    /**
     * Items match by id while contents use full equality, so a message that changes but keeps its
     * id is rebound in the same row rather than treated as a new one.
     */
    override fun areItemsTheSame(
        oldItem: KusUIChatMessage.KbDeflectChatMessage,
        newItem: KusUIChatMessage.KbDeflectChatMessage
    ): Boolean {
        return oldItem.id == newItem.id
    }

    override fun bindViewHolder(
        model: KusUIChatMessage.KbDeflectChatMessage,
        viewHolder: KusKbDeflectItemViewHolder
    ) {
        viewHolder.bind(model, clickListener)
    }

    override fun createViewHolder(parent: ViewGroup): KusKbDeflectItemViewHolder {
        return KusKbDeflectItemViewHolder.from(parent)
    }
}
