/*
 * Shows TitleModel items in a RecyclerView through data binding. DiffCallback lets list updates
 * tell moved items apart from changed ones. The single DislikeDelegate is returned as the item
 * binder: it inflates item_feedback_dislike for each new holder and hands each model to that
 * holder's bindModel.
 */
package app.ui.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.databinding.DataBindingUtil
import com.lorvonix.R
import app.bindingadapter.BindingListAdapter
import app.bindingadapter.BindingViewHolder
import app.bindingadapter.ItemBinder
import model.TitleModel

class DislikesAdapter :
    BindingListAdapter<TitleModel, DislikesAdapter.DislikeViewHolder>(DiffCallback()) {

    class DiffCallback : DiffUtil.ItemCallback<TitleModel>() {

        override fun areItemsTheSame(oldItem: TitleModel, newItem: TitleModel): Boolean {
            // Identity is the title alone, so two entries with the same title count as one item,
            // and a new title counts as a remove plus an insert.
            return oldItem.title == newItem.title
        }

        override fun areContentsTheSame(oldItem: TitleModel, newItem: TitleModel): Boolean {
            // Falls back on TitleModel's equals to decide whether a same-titled item needs
            // rebinding.
            return oldItem == newItem
        }
    }

    class DislikeViewHolder(binding: ViewDataBinding) : BindingViewHolder<TitleModel>(binding)

    /**
     * Holds no per-item state, so one instance serves every row.
     */
    private val delegate: DislikeDelegate = DislikeDelegate()
    override fun getItemBinder(): ItemBinder<TitleModel, DislikeViewHolder> {
        return delegate
    }

    class DislikeDelegate : ItemBinder<TitleModel, DislikeViewHolder>() {
        override fun bind(
            model: TitleModel,
            holder: DislikeViewHolder,
            position: Int
        ) {
            holder.bindModel(model)
        }

        override fun create(parent: ViewGroup): DislikeViewHolder {
            // attachToParent is false because the RecyclerView attaches the row view itself.
            return DislikeViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.item_feedback_dislike,
                    parent,
                    false
                )
            )
        }
    }
}
