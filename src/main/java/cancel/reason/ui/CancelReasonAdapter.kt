/*
 * Displays a list of cancellation reasons in which every row but the last is a tappable reason
 * with a checkbox icon, and the last row is a free-text reason with its own input field.
 * ListAdapter diffs each submitted list with ReasonDiffCallback, and onBindViewHolder paints each
 * row from its item's isSelected flag. User actions leave the adapter through its three callback
 * properties, which the host must assign before binding. Each OtherReasonViewHolder owns one text
 * watcher, which is removed and re-added on every bind so that edits are reported only once.
 */
package cancel.reason.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.binding.IconRowBinding
import app.binding.OtherReasonLayoutBinding
import com.lorvonix.domain.model.uimodel.CancelSubscriptionReason
import listeners.ResourceColorResolver

class CancelReasonAdapter(diffCallback: DiffUtil.ItemCallback<CancelSubscriptionReason>) :
    ListAdapter<CancelSubscriptionReason, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Both lateinit callbacks must be assigned before they are read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onReasonSelected: (String) -> Unit
    lateinit var onOtherReasonFocusChanged: (String) -> Unit
    /**
     * Nullable, so the text watcher simply skips the call while nothing is assigned.
     */
    var onOtherReasonTextChanged: ((String?) -> Unit)? = null

    inner class ReasonViewHolder(val binding: IconRowBinding) : RecyclerView.ViewHolder(binding.root)

    inner class OtherReasonViewHolder(val binding: OtherReasonLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * One watcher per holder, so the remove and add calls in onBindViewHolder always refer to
         * this same instance.
         */
        val textWatcher: OtherReasonTextWatcher = OtherReasonTextWatcher(this@CancelReasonAdapter)

        inner class OtherReasonTextWatcher(private val adapter: CancelReasonAdapter) : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // No-op
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // No-op
            }

            override fun afterTextChanged(editable: Editable?) {
                val text = editable?.toString()
                // Forwards the whole current text, or null when the editable is null.
                adapter.onOtherReasonTextChanged?.invoke(text)
            }
        }
    }

    /**
     * Items are matched by id.
     */
    class ReasonDiffCallback : DiffUtil.ItemCallback<CancelSubscriptionReason>() {
        override fun areItemsTheSame(
            oldItem: CancelSubscriptionReason,
            newItem: CancelSubscriptionReason
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: CancelSubscriptionReason,
            newItem: CancelSubscriptionReason
        ): Boolean {
            // Only the selection is compared, so a matched row is rebound when its isSelected
            // value flips.
            return oldItem.isSelected == newItem.isSelected
        }
    }

    // The last row is always the free-text "other reason" row.
    override fun getItemViewType(position: Int): Int {
        // With four items, position 3 is VIEW_TYPE_OTHER and positions 0 to 2 are
        // VIEW_TYPE_DEFAULT; an empty list has no positions to ask about.
        return if (position == currentList.size - 1) VIEW_TYPE_OTHER else VIEW_TYPE_DEFAULT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_OTHER -> {
                val binding = OtherReasonLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                OtherReasonViewHolder(binding)
            }
            VIEW_TYPE_DEFAULT -> {
                val binding = IconRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ReasonViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ReasonViewHolder) {
            val reason = getItem(position)

            // Marks the row as holding transient state, which RecyclerView checks before recycling
            // the view.
            holder.itemView.setHasTransientState(true)

            val binding = holder.binding

            binding.label.text = reason.reason

            if (reason.isSelected) {
                binding.icon.background = ResourceColorResolver.getDrawable(holder.itemView.context, R.drawable.ic_success_checkbox)
                binding.container.setBackgroundColor(ResourceColorResolver.getColor(holder.itemView.context, R.color.purple_200))
            } else {
                binding.icon.background = ResourceColorResolver.getDrawable(holder.itemView.context, R.drawable.ic_success_stroke)
                binding.container.setBackgroundColor(ResourceColorResolver.getColor(holder.itemView.context, R.color.white))
            }

            // A new listener is set on each bind, so it always captures the item currently shown
            // in this row.
            binding.root.setOnClickListener(ReasonClickListener(this@CancelReasonAdapter, reason))

        } else if (holder is OtherReasonViewHolder) {
            val reason = getItem(position)

            holder.itemView.setHasTransientState(true)

            val binding = holder.binding

            binding.title.text = reason.reason

            val inputEditText = binding.otherReasonEditText
            inputEditText.showSoftInputOnFocus = true

            // A selected row enables and focuses the input; an unselected row disables it and
            // empties it.
            if (reason.isSelected) {
                inputEditText.isEnabled = true
                binding.icon.background = ResourceColorResolver.getDrawable(holder.itemView.context, R.drawable.ic_success_checkbox)
                binding.container.setBackgroundColor(ResourceColorResolver.getColor(holder.itemView.context, R.color.expanded_grey))
                inputEditText.requestFocus()

                // A null description leaves whatever text the field already holds.
                reason.otherReasonDescription?.let { description ->
                    inputEditText.setText(description)
                }
            } else {
                binding.icon.background = ResourceColorResolver.getDrawable(holder.itemView.context, R.drawable.ic_success_stroke)
                binding.container.setBackgroundColor(ResourceColorResolver.getColor(holder.itemView.context, R.color.default_grey))
                inputEditText.clearFocus()
                inputEditText.isEnabled = false

                // The watcher is detached before clearing, so the clear is not reported through
                // onOtherReasonTextChanged.
                inputEditText.removeTextChangedListener(holder.textWatcher)
                inputEditText.text?.clear()
            }

            // Assigning the listener replaces any listener set in an earlier bind of this holder.
            inputEditText.onFocusChangeListener = OtherReasonFocusListener(holder)
            // addTextChangedListener appends to a list, so without this removal each rebind would
            // attach the watcher again and every edit would be reported several times.
            inputEditText.removeTextChangedListener(holder.textWatcher)
            inputEditText.addTextChangedListener(holder.textWatcher)

            binding.root.setOnClickListener(OtherReasonClickListener(this@CancelReasonAdapter, reason))
        }
    }

    companion object {
        private const val VIEW_TYPE_DEFAULT = 1
        private const val VIEW_TYPE_OTHER = 2
    }

}
