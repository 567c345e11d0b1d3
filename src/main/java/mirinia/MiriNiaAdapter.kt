/*
 * List adapter for zone rows that hands all view creation and binding to a ZoneAdapterDelegate
 * built with this adapter, so the delegate can create the inner ZoneViewHolder. DIFF_CALLBACK
 * pairs old and new rows by id and treats a pair as unchanged only when the whole models are
 * equal.
 */
package mirinia

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ZoneItemBinding
import app.bindingadapter.BindingListAdapter
import app.bindingadapter.ItemBinder
import com.lorvonix.domain.model.uimodel.MiriNiaZoneUIModel

class MiriNiaAdapter(
    val onItemClick: (String) -> Unit
) : BindingListAdapter<MiriNiaZoneUIModel, MiriNiaAdapter.ZoneViewHolder>(DIFF_CALLBACK) {
    private val delegate = ZoneAdapterDelegate(this)

    override fun getItemBinder(): ItemBinder<MiriNiaZoneUIModel, ZoneViewHolder> {
        return delegate
    }

    inner class ZoneViewHolder(val binding: ZoneItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MiriNiaZoneUIModel>() {
            override fun areItemsTheSame(
                oldItem: MiriNiaZoneUIModel,
                newItem: MiriNiaZoneUIModel
            ): Boolean {
                // Rows with the same id count as the same item, so a change in any other field
                // rebinds the row in place instead of removing and inserting it.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: MiriNiaZoneUIModel,
                newItem: MiriNiaZoneUIModel
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
