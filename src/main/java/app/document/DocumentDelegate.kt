/*
 * Creates and binds document rows for DocumentListAdapter. create inflates a DocumentItemBinding
 * into a DocumentViewHolder without attaching it to the parent. bind attaches a
 * DocumentClickHandler built from the adapter and this model, passes the model to the holder, and
 * then colours the title and subtitle by the document's status.
 */
package app.document

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lorvonix.R
import app.binding.DocumentItemBinding
import app.bindingadapter.ItemBinder
import app.extensions.setOnSingleClickListener
import com.lorvonix.domain.model.uimodel.ApplicationDocumentDTO

class DocumentDelegate internal constructor(
    private val adapter: DocumentListAdapter
) : ItemBinder<ApplicationDocumentDTO, DocumentListAdapter.DocumentViewHolder>() {
    override fun create(parent: ViewGroup): DocumentListAdapter.DocumentViewHolder {
        return DocumentListAdapter.DocumentViewHolder(
            DocumentItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun bind(model: ApplicationDocumentDTO, holder: DocumentListAdapter.DocumentViewHolder, position: Int) {
        with(holder.binding) {
            mRootLayout.setOnSingleClickListener(DocumentClickHandler(adapter, model))

            holder.bindModel(
                model = model
            )

            // Approved is tested before rejected, so a model with both flags gets the check icon
            // and the approved colour. A model with neither flag keeps its current image and uses
            // the subtitle colour. The chosen colour resource is resolved against the row's own
            // context.
            val textColor = when {
                model.isApproved -> {
                    mDocumentImage.setImageResource(R.drawable.ic_check_circle)
                    R.color.documentApprovedColor
                }
                model.isRejected -> {
                    mDocumentImage.setImageResource(R.drawable.ic_x_mark)
                    R.color.documentRejectedColor
                }
                else -> R.color.documentSubtitleColor
            }.let { ContextCompat.getColor(holder.binding.root.context, it) }

            mSubtitleView.setTextColor(textColor)
            mTitleView.setTextColor(textColor)
        }
    }
}
