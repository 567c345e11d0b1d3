/*
 * Draws one quick-reply row chosen by template type: chips for plain quick replies, deflection and
 * MLL options, or a nested action list for LIST. `bind` first removes the old chips, detaches the
 * old adapter and hides both containers. Each branch then shows only its own container. Chips and
 * adapters are built anew on every bind from the model, so nothing carries over from a recycled
 * holder. The click listener receives the chosen action or child, and for deflection and MLL it
 * also receives the whole reply.
 */
package com.dranebex.ui.ui.chat.itemview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.dranebex.core.models.chat.KusMessageTemplateType
import com.dranebex.ui.R
import com.dranebex.ui.adapters.KusAdapter
import com.dranebex.ui.databinding.KusItemQuickReplyBinding
import com.dranebex.ui.model.KusQuickReply
import com.dranebex.ui.model.QuickReplyClickListener
import com.dranebex.ui.utils.extensions.hide
import com.dranebex.ui.utils.extensions.show

internal class KusQuickReplyItemViewHolder private constructor(val binding: KusItemQuickReplyBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private fun showQuickReply(
        reply: KusQuickReply,
        listener: QuickReplyClickListener
    ) {
        binding.chipGroup.show()
        // With null actions the chip group is shown but stays empty.
        reply.actions?.forEach { action ->
            val chip = Chip(itemView.context, null)
            chip.text = action.displayText
            chip.setOnClickListener {
                listener.chipSelected(action)
            }
            binding.chipGroup.addView(chip)
        }
    }

    private fun showKbQuickReply(
        reply: KusQuickReply,
        listener: QuickReplyClickListener
    ) {
        binding.chipGroup.show()
        reply.actions?.forEach { action ->
            val chip = Chip(itemView.context, null)
            chip.text = action.displayText
            chip.setOnClickListener {
                // Deflection chips also pass the reply, so the listener knows which set the action
                // came from.
                listener.kbChipSelected(action, reply)
            }
            binding.chipGroup.addView(chip)
        }
    }

    private fun showMLLQuickReply(
        reply: KusQuickReply,
        listener: QuickReplyClickListener
    ) {
        binding.chipGroup.show()
        reply.children?.forEach { child ->
            val chip = Chip(itemView.context, null)
            chip.text = child.displayName
            chip.setOnClickListener {
                listener.mllChipSelected(child, reply)
            }
            // A child that has children of its own gets a chevron close icon. Tapping the icon
            // reports the same selection as tapping the chip.
            if (child.children.isNullOrEmpty().not()) {
                chip.setCloseIconResource(R.drawable.ic_kus_chevron_right)
                chip.isCloseIconVisible = true
                chip.setOnCloseIconClickListener {
                    listener.mllChipSelected(child, reply)
                }
            }
            binding.chipGroup.addView(chip)
        }
    }

    private fun showKobjectActionQuickReply(
        reply: KusQuickReply,
        listener: QuickReplyClickListener
    ) {
        binding.rvActions.show()
        // A new adapter is made on each bind, wrapping an item view that holds this listener.
        val adapter = KusAdapter.createInstance(
            KusKObjectActionItemView(listener)
        )
        binding.rvActions.adapter = adapter
        adapter.submitList(reply.listActions)
    }

    fun bind(data: KusQuickReply, clickListener: QuickReplyClickListener) {
        // Resetting chips
        binding.chipGroup.removeAllViews()
        // Detaching the adapter drops the previous row's action list before this model's branch
        // runs.
        binding.rvActions.adapter = null
        binding.rvActions.hide()
        binding.chipGroup.hide()
        // Any other template type leaves both containers hidden, so the row is blank.
        when (data.type) {
            KusMessageTemplateType.QUICK_REPLY -> showQuickReply(
                data,
                clickListener
            )
            KusMessageTemplateType.DEFLECTION -> showKbQuickReply(
                data,
                clickListener
            )
            KusMessageTemplateType.MLL -> showMLLQuickReply(data, clickListener)
            KusMessageTemplateType.LIST -> showKobjectActionQuickReply(data, clickListener)
            else -> {
            }
        }
    }

    companion object {
        fun from(parent: ViewGroup): KusQuickReplyItemViewHolder {
            return KusQuickReplyItemViewHolder(
                KusItemQuickReplyBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
    }
}
