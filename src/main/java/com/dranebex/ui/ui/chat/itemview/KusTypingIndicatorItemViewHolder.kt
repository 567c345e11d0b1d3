/*
 * Holds one typing-indicator row. The row animates its dots and shows the typing user's avatar.
 */
package com.dranebex.ui.ui.chat.itemview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranebex.core.models.chat.KusTypingIndicator
import com.dranebex.ui.databinding.KusItemAgentTypingBinding

internal class KusTypingIndicatorItemViewHolder private constructor(
    val binding: KusItemAgentTypingBinding
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        /**
         * Inflates without attaching, leaving RecyclerView to attach the row.
         */
        fun from(parent: ViewGroup): KusTypingIndicatorItemViewHolder {
            val binding = KusItemAgentTypingBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return KusTypingIndicatorItemViewHolder(binding)
        }
    }

    fun bind(data: KusTypingIndicator) {
        // The dot animation is started on every bind.
        binding.dotIndicator.startAnimation()
        // A null user passes null for both the display name and the avatar URL.
        binding.kusTypingAvatar.setAvatarView(data.user?.displayName, data.user?.avatarUrl)
    }
}
