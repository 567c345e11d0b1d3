/*
 * Feeds CampaignUIModel items to a RecyclerView through a binding-based list adapter, and hands
 * view-holder creation and binding to a CampaignDelegate built with this adapter.
 */
package app.campaigns

import androidx.recyclerview.widget.DiffUtil
import app.binding.CampaignCardBinding
import app.bindingadapter.BindingListAdapter
import app.bindingadapter.BindingViewHolder
import app.bindingadapter.ItemBinder
import com.lorvonix.domain.model.uimodel.CampaignUIModel

class CampaignAdapter(@JvmField val onItemClick: (String) -> Unit) :
    BindingListAdapter<CampaignUIModel, CampaignAdapter.CampaignViewHolder>(DiffCallback()) {

    /**
     * Created along with the adapter, and returned as the item binder for every row.
     */
    val delegate: CampaignDelegate = CampaignDelegate(this)

    override fun getItemBinder(): ItemBinder<CampaignUIModel, CampaignViewHolder> = delegate

    class DiffCallback : DiffUtil.ItemCallback<CampaignUIModel>() {
        override fun areItemsTheSame(oldItem: CampaignUIModel, newItem: CampaignUIModel): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: CampaignUIModel, newItem: CampaignUIModel): Boolean {
            // This compares whole models, so a fresh copy whose counterTime text changed is
            // rebound even when its id is unchanged.
            return oldItem == newItem
        }
    }

    class CampaignViewHolder(override val binding: CampaignCardBinding) :
        BindingViewHolder<CampaignUIModel>(binding)

}
