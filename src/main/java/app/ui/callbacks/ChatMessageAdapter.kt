/*
 * Binds chat messages into rows that each hold a header layout for messages from the driver and a
 * footer layout for all others, and only the matching one is shown. ChatFragment fills it through
 * submitList, and DiffUtil compares the old and new lists with ChatMessageDiffCallback.
 */
package app.ui.callbacks

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ChatMessageItemBinding
import com.lorvonix.domain.model.ChatMessageDTO

class ChatMessageAdapter(handler: ChatMessageHandler) : ListAdapter<ChatMessageDTO, RecyclerView.ViewHolder>(
    ChatMessageDiffCallback()
) {
    var onMessageClick: ((ChatMessageDTO) -> Unit)? = null

    /**
     * Read at bind time only, so changing it affects only rows bound afterwards.
     */
    var showOriginal: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = ChatMessageItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ChatMessageViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val dto: ChatMessageDTO = getItem(position)
        val isFromDriver = dto.fromDriver
        val itemBinding = (holder as ChatMessageViewHolder).binding
        val headerRoot = itemBinding.headerBinding.root
        // Both visibilities are set on every bind because holders are reused; a recycled row would
        // otherwise keep the other layout visible.
        headerRoot.setVisibility(if (isFromDriver) View.VISIBLE else View.GONE)
        val footer = itemBinding.footerBinding
        val footerRoot = footer.root
        footerRoot.setVisibility(if (!isFromDriver) View.VISIBLE else View.GONE)

        val header = itemBinding.headerBinding
        val messageView = if (isFromDriver) header.titleText else footer.titleText
        val timeView = if (isFromDriver) header.subtitleText else footer.subtitleText

        // showOriginal wins outright; otherwise a message with translatedMessage null and
        // originalMessage "Hola" shows "Hola".
        val text = if (this.showOriginal) dto.originalMessage else dto.translatedMessage ?: dto.originalMessage
        messageView.setText(text)
        timeView.setText(dto.timeString)
    }

    inner class ChatMessageViewHolder(val binding: ChatMessageItemBinding) : RecyclerView.ViewHolder(
        binding.getRoot()
    )

    class ChatMessageDiffCallback : DiffUtil.ItemCallback<ChatMessageDTO>() {
        /**
         * Rows are matched by the whole message, so only equal messages count as one item.
         */
        override fun areItemsTheSame(oldItem: ChatMessageDTO, newItem: ChatMessageDTO): Boolean {
            return oldItem == newItem
        }

        /**
         * Since items already match only when fully equal, this check always passes for matched
         * rows, so an edited message shows up as a removal plus an insertion.
         */
        override fun areContentsTheSame(oldItem: ChatMessageDTO, newItem: ChatMessageDTO): Boolean {
            return oldItem == newItem
        }
    }
}
