/*
 * Shows ChangeListener search results as rows inflated from item_search_list, each bound to a
 * LabelData made from the item's title and address. The inner binder supplies the rows to
 * BindingListAdapter, and a tap on a row hands its item to the owner's onItemClick callback.
 */
package app.hilt2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.binding.PanelBinding
import androidx.databinding.DataBindingUtil
import com.lorvonix.R
import label.LabelData
import app.bindingadapter.BindingListAdapter
import app.bindingadapter.BindingViewHolder
import app.bindingadapter.ItemBinder
import app.extensions.setOnSingleClickListener
import model.ChangeListener

class SearchQueryAdapter(
    val onItemClick: (ChangeListener) -> Unit
) : BindingListAdapter<ChangeListener, SearchQueryAdapter.ResultViewHolder>(ItemDiffCallback()) {

    private val binder = object : ItemBinder<ChangeListener, ResultViewHolder>() {

        override fun bind(item: ChangeListener, holder: ResultViewHolder, position: Int) {
            // The listener is replaced on every bind, so a recycled row reports the item it shows
            // now.
            holder.itemBinding.root.setOnSingleClickListener {
                onItemClick(item)
            }
            // Sets variable 8 to a LabelData instead of calling bindModel with the item, so this
            // variable holds only the title and address.
            holder.itemBinding.setVariable(8, LabelData(item.title, item.address)); holder.itemBinding.executePendingBindings()
        }

        override fun create(parent: ViewGroup): ResultViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = DataBindingUtil.inflate<PanelBinding>(inflater, R.layout.item_search_list, parent, false)
            return ResultViewHolder(binding)
        }

    }

    override fun getItemBinder(): ItemBinder<ChangeListener, ResultViewHolder> = binder

    inner class ResultViewHolder(val itemBinding : PanelBinding) : BindingViewHolder<ChangeListener>(itemBinding)

    /**
     * Both checks use equals, so an item whose isActive flag changes counts as a different item
     * rather than an updated one.
     */
    class ItemDiffCallback : DiffUtil.ItemCallback<ChangeListener>() {
        override fun areItemsTheSame(oldItem: ChangeListener, newItem: ChangeListener): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: ChangeListener, newItem: ChangeListener): Boolean {
            return oldItem == newItem
        }
    }
}
