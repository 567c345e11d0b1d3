/*
 * Holds the merged-conversation row. from inflates it without attaching it to the parent, and bind
 * sets the open-conversation button to report the event's merge id to the listener.
 */
package com.dranebex.ui.ui.chat.itemview

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dranebex.ui.databinding.KusItemChatMergedBinding
import com.dranebex.ui.model.KusUIChatMergedEvent

class KusChatMergedItemViewHolder private constructor(val binding: KusItemChatMergedBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(
        data: KusUIChatMergedEvent,
        clickListener: KusOpenMergedConversationClickListener
    ) {
        // The handler captures the data from this bind. Each rebind replaces it, so a recycled row
        // reports the id of its current event and not an earlier one.
        binding.btnOpenConversation.setOnClickListener {
            clickListener.openMergedConversation(data.conversationMergeId)
        }
    }

    companion object {
        fun from(parent: ViewGroup): KusChatMergedItemViewHolder {
            val binding = KusItemChatMergedBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return KusChatMergedItemViewHolder(binding)
        }
    }
}
