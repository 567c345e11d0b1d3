/*
 * Holds the row for a deleted chat: from inflates the row's binding without attaching it to the
 * parent, and bind connects the row's new-conversation button to the listener.
 */
package com.dranebex.ui.ui.chat.itemview

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dranebex.ui.databinding.KusItemChatDeletedBinding
import com.dranebex.ui.model.KusUIChatDeletedEvent

class KusChatDeletedItemViewHolder private constructor(val binding: KusItemChatDeletedBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * The event data is not read. Each call replaces the button's earlier click handler, so a
     * recycled row calls only the listener from its latest bind.
     */
    fun bind(data: KusUIChatDeletedEvent, clickListener: KusOpenNewConversationClickListener) {
        binding.btnNewConversation.setOnClickListener {
            clickListener.openNewConversation()
        }
    }

    companion object {
        fun from(parent: ViewGroup): KusChatDeletedItemViewHolder {
            val binding = KusItemChatDeletedBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return KusChatDeletedItemViewHolder(binding)
        }
    }
}
