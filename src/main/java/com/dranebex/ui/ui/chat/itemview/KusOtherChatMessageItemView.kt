/*
 * Registers chat messages from other participants with a KusAdapter list: the row layout id serves
 * as the view type, and rows are matched by message id and redrawn when equals reports a change.
 * Binding passes the message, the click listener and the lifecycle owner to
 * KusOtherChatMessageItemViewHolder, which is built through its from factory.
 */
package com.dranebex.ui.ui.chat.itemview

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.dranebex.ui.R
import com.dranebex.ui.adapters.KusItemView
import com.dranebex.ui.model.ChatMessageItemListener
import com.dranebex.ui.model.KusUIChatMessage

internal class KusOtherChatMessageItemView(
    private val clickListener: ChatMessageItemListener,
    private val lifecycleOwner: LifecycleOwner,
) : KusItemView<KusUIChatMessage.OtherChatMessage, KusOtherChatMessageItemViewHolder>(
    KusUIChatMessage.OtherChatMessage::class.java
) {

    override fun getFeedItemType(): Int {
        return R.layout.kus_item_other_chat_message
    }

    override fun areItemsTheSame(
        oldItem: KusUIChatMessage.OtherChatMessage,
        newItem: KusUIChatMessage.OtherChatMessage,
    ): Boolean {
        // A message whose fields change but whose id stays the same is treated as the same row, so
        // it is updated rather than removed and added again.
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: KusUIChatMessage.OtherChatMessage,
        newItem: KusUIChatMessage.OtherChatMessage,
    ): Boolean {
        return oldItem == newItem
    }

    override fun bindViewHolder(
        model: KusUIChatMessage.OtherChatMessage,
        viewHolder: KusOtherChatMessageItemViewHolder,
    ) {
        viewHolder.bind(model, clickListener, lifecycleOwner)
    }

    override fun createViewHolder(parent: ViewGroup): KusOtherChatMessageItemViewHolder {
        return KusOtherChatMessageItemViewHolder.from(parent)
    }
}
