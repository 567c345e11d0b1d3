/*
 * Lists ApplicationDocumentDTO rows through BindingListAdapter. The adapter takes its diffing from
 * DocumentDiffCallback and its row creation and binding from the single DocumentDelegate that
 * getItemBinder returns. The click callback is exposed as a plain JVM field on the adapter, and
 * the delegate receives the adapter itself.
 */
package app.document

import androidx.recyclerview.widget.DiffUtil
import app.bindingadapter.BindingListAdapter
import app.bindingadapter.BindingViewHolder
import app.binding.DocumentItemBinding
import app.bindingadapter.ItemBinder
import com.lorvonix.domain.model.uimodel.ApplicationDocumentDTO

class DocumentListAdapter(
    @JvmField val onDocumentClick: (ApplicationDocumentDTO) -> Unit
) : BindingListAdapter<ApplicationDocumentDTO, DocumentListAdapter.DocumentViewHolder>(
    DocumentDiffCallback()
) {

    /**
     * One delegate is created per adapter and reused for every row; it is handed this adapter so
     * bound rows can refer back to it.
     */
    private val binder = DocumentDelegate(this)

    class DocumentDiffCallback : DiffUtil.ItemCallback<ApplicationDocumentDTO>() {
        override fun areItemsTheSame(
            oldItem: ApplicationDocumentDTO,
            newItem: ApplicationDocumentDTO
        ): Boolean = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: ApplicationDocumentDTO,
            newItem: ApplicationDocumentDTO
        ): Boolean = oldItem.code == newItem.code
    }

    override fun getItemBinder(): ItemBinder<ApplicationDocumentDTO, DocumentViewHolder> {
        return binder
    }

    class DocumentViewHolder(
        override val binding: DocumentItemBinding
    ) : BindingViewHolder<ApplicationDocumentDTO>(binding)
}
