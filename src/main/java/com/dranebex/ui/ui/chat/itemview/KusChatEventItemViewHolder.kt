/*
 * Holds the chat-event row. from inflates it without attaching it to the parent. bind fills its
 * single text view with a fixed string taken from the context that KusFileUtil provides.
 */
package com.dranebex.ui.ui.chat.itemview

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dranebex.ui.R
import com.dranebex.ui.databinding.KusItemChatEventBinding
import com.dranebex.ui.model.KusUIChatMessage
import com.dranebex.ui.utils.helpers.KusFileUtil

internal class KusChatEventItemViewHolder private constructor(val binding: KusItemChatEventBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * The text does not depend on the event. Every event row shows the same new-messages string,
     * in the locale of that context.
     */
    fun bind(data: KusUIChatMessage.KusChatEvent) {
        binding.tvChatEndedMessage.text =
            KusFileUtil.getContext().getString(R.string.kus_new_messages)
    }

    companion object {
        fun from(parent: ViewGroup): KusChatEventItemViewHolder {
            val binding = KusItemChatEventBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return KusChatEventItemViewHolder(binding)
        }
    }
}
