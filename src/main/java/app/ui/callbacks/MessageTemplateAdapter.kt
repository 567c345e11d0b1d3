/*
 * Shows message templates as tappable labels and reports a tapped template through
 * onTemplateClick, which ChatFragment passes on as viewModel.onTemplateSelected with the
 * template's text. DiffUtil decides what to redraw through MessageTemplateDiffCallback.
 */
package app.ui.callbacks

import viewbinding.ItemTemplateBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lorvonix.domain.model.MessageTemplateDTO

class MessageTemplateAdapter(
    val onTemplateClick: (MessageTemplateDTO) -> Unit
) : ListAdapter<MessageTemplateDTO, RecyclerView.ViewHolder>(MessageTemplateDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = ItemTemplateBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MessageTemplateViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val messageTemplate: MessageTemplateDTO = getItem(position)
        (holder as MessageTemplateViewHolder).binding.label.text = messageTemplate.message
        // The click listener is replaced on every bind, so a reused holder reports the template
        // now at its position rather than the one bound earlier.
        holder.binding.root.setOnClickListener { onTemplateClick(messageTemplate) }
    }

    inner class MessageTemplateViewHolder(val binding: ItemTemplateBinding) : RecyclerView.ViewHolder(binding.root)

    class MessageTemplateDiffCallback : DiffUtil.ItemCallback<MessageTemplateDTO>() {
        /**
         * Templates are matched by their text, so two with the same message count as one item, and
         * a change in any other field redraws that row in place.
         */
        override fun areItemsTheSame(oldItem: MessageTemplateDTO, newItem: MessageTemplateDTO): Boolean {
            return oldItem.message == newItem.message
        }

        override fun areContentsTheSame(oldItem: MessageTemplateDTO, newItem: MessageTemplateDTO): Boolean {
            // Full equality decides whether a matched row needs rebinding.
            return oldItem == newItem
        }
    }
}
