/*
 * Shows CommentUIModel items as data-bound RecyclerView rows. The adapter gets row creation and
 * binding from a single CommentDelegate, and passes CommentDiffCallback to its base class for
 * comparing items across lists.
 */
package comment.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import app.binding.CommentBaseBinding
import app.bindingadapter.BindingListAdapter
import app.bindingadapter.BindingViewHolder
import app.bindingadapter.ItemBinder
import com.lorvonix.domain.model.uimodel.CommentUIModel

internal class CommentAdapter :
    BindingListAdapter<CommentUIModel, CommentAdapter.CommentViewHolder>(CommentDiffCallback()) {

    /**
     * getItemBinder returns this same instance on every call, so all rows are created and bound by
     * one delegate.
     */
    private val itemBinder = CommentDelegate()

    override fun getItemBinder() = itemBinder

    class CommentViewHolder(
        binding: ViewDataBinding
    ) : BindingViewHolder<CommentUIModel>(binding)

    class CommentDiffCallback : DiffUtil.ItemCallback<CommentUIModel>() {
        /**
         * Identity is whole-object equality, so an item with any changed field is treated as a
         * different item, and areContentsTheSame is only asked about items that are already equal.
         */
        override fun areItemsTheSame(
            oldItem: CommentUIModel,
            newItem: CommentUIModel
        ) = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: CommentUIModel,
            newItem: CommentUIModel
        ) = oldItem == newItem
    }

    class CommentDelegate : ItemBinder<CommentUIModel, CommentViewHolder>() {
        /**
         * Inflates item_feedback_comment with attachToRoot false, because RecyclerView attaches
         * the row to the parent itself.
         */
        override fun create(
            parent: ViewGroup
        ) = CommentViewHolder(
            androidx.databinding.DataBindingUtil.inflate<CommentBaseBinding>(
                LayoutInflater.from(parent.context), com.lorvonix.R.layout.item_feedback_comment,
                parent,
                false
            )
        )

        override fun bind(
            model: CommentUIModel,
            holder: CommentViewHolder,
            position: Int
        ) {
            // Binding depends only on the model, and position is not used.
            holder.bindModel(model)
        }
    }
}
