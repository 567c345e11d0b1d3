package com.dranebex.ui.ui.chathistory

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranebex.ui.R
import com.dranebex.ui.adapters.KusItemView
import com.dranebex.ui.databinding.KusItemConversationBinding
import com.dranebex.ui.model.KusUIConversation
import com.dranebex.ui.utils.extensions.asMessageTimestampText

/**
 * Row of the chat history: who answered, the last message, its time and the unread count. The
 * whole row opens the conversation.
 */
internal class KusConversationItemViewHolder(private val binding: KusItemConversationBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(conversation: KusUIConversation, onClick: () -> Unit) {
        binding.conversationAvatarView.setAvatarView(
            conversation.user?.displayName,
            conversation.user?.avatarUrl
        )
        binding.tvConversationTitle.text = conversation.user?.displayName
        binding.tvConversationMessage.text = conversation.previewText?.trim()
        binding.tvTimestamp.text = conversation.lastMessageAt?.asMessageTimestampText(itemView.context)
        binding.unreadCountBubble.setUnreadCount(conversation.unreadMessageCount)
        binding.root.setOnClickListener { onClick() }
    }

    companion object {
        fun from(parent: ViewGroup): KusConversationItemViewHolder = KusConversationItemViewHolder(
            KusItemConversationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }
}

/**
 * Conversation row; rows are matched by conversation id so an updated preview or unread count
 * rebinds the same row.
 */
internal class KusConversationItemView(private val onConversationClicked: (KusUIConversation) -> Unit) :
    KusItemView<KusUIConversation, KusConversationItemViewHolder>(KusUIConversation::class.java) {

    override fun getFeedItemType(): Int = R.layout.kus_item_conversation

    override fun areItemsTheSame(oldItem: KusUIConversation, newItem: KusUIConversation): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: KusUIConversation, newItem: KusUIConversation): Boolean =
        oldItem == newItem

    override fun bindViewHolder(model: KusUIConversation, viewHolder: KusConversationItemViewHolder) {
        viewHolder.bind(model) { onConversationClicked(model) }
    }

    override fun createViewHolder(parent: ViewGroup): KusConversationItemViewHolder =
        KusConversationItemViewHolder.from(parent)
}
