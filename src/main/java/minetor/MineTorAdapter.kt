/*
 * Shows MineTorUIModel rows in a RecyclerView list adapter backed by data binding. The diff
 * callback matches rows by tripID and redraws a row when equals differs. A single MineTorDelegate
 * inflates MineTorBinding views and passes each model to the view holder's bindModel.
 */
package minetor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import app.binding.MineTorBinding
import app.bindingadapter.BindingListAdapter
import app.bindingadapter.BindingViewHolder
import app.bindingadapter.ItemBinder
import com.lorvonix.domain.model.uimodel.MineTorUIModel

/**
 * Rows are diffed by MineTorDiffCallback, and item views are created and bound through
 * itemBinder.
 */
class MineTorAdapter : BindingListAdapter<MineTorUIModel, MineTorAdapter.MineTorViewHolder>(
    MineTorDiffCallback()
) {

    class MineTorDiffCallback : DiffUtil.ItemCallback<MineTorUIModel>() {
        /**
         * Two rows are the same item when their tripID matches, so an edited trip is treated as a
         * change rather than a removal plus an insertion.
         */
        override fun areItemsTheSame(
            oldItem: MineTorUIModel,
            newItem: MineTorUIModel
        ): Boolean = oldItem.tripID == newItem.tripID

        override fun areContentsTheSame(
            oldItem: MineTorUIModel,
            newItem: MineTorUIModel
        ): Boolean = oldItem == newItem

    }

    class MineTorViewHolder(binding: ViewDataBinding) :
        BindingViewHolder<MineTorUIModel>(binding)

    class MineTorDelegate :
        ItemBinder<MineTorUIModel, MineTorViewHolder>() {

        override fun bind(item: MineTorUIModel, holder: MineTorViewHolder, position: Int) {
            return holder.bindModel(item)
        }

        override fun create(parent: ViewGroup): MineTorViewHolder {
            // attachToParent is false because the RecyclerView adds the view itself.
            val binding = MineTorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return MineTorViewHolder(binding)
        }

    }

    /**
     * One delegate is created per adapter and returned on every getItemBinder call.
     */
    private val itemBinder: MineTorDelegate = MineTorDelegate()

    override fun getItemBinder(): MineTorDelegate = itemBinder

}
