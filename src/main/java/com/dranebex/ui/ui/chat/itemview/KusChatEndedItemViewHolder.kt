/*
 * Holds the chat-ended row. from inflates the layout with attachToRoot set to false, and bind does
 * nothing, so the row shows only what its layout defines.
 */
package com.dranebex.ui.ui.chat.itemview

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dranebex.ui.databinding.KusItemChatEndedBinding
import com.dranebex.ui.model.KusUIChatEndedEvent

internal class KusChatEndedItemViewHolder private constructor(val binding: KusItemChatEndedBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Empty on purpose of the code shown: no field of the event reaches the view.
     */
    fun bind(data: KusUIChatEndedEvent) {}

    companion object {
        fun from(parent: ViewGroup): KusChatEndedItemViewHolder {
            val binding = KusItemChatEndedBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return KusChatEndedItemViewHolder(binding)
        }
    }
}
