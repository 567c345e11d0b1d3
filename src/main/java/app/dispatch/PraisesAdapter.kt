/*
 * Turns a list of CampaignInfo into RecyclerView rows through BindingListAdapter. The diff
 * callback decides which rows match and which changed, and the adapter hands row creation and
 * binding to one PraiseDelegate that getItemBinder returns.
 */
package app.dispatch

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import app.bindingadapter.BindingListAdapter
import app.bindingadapter.BindingViewHolder
import app.bindingadapter.ItemBinder
import app.campaign.CampaignInfo
import com.lorvonix.R

/**
 * Grid of the praise badges on the feedback screen; each row is an item_badge bound to its
 * [CampaignInfo] (name, count, image).
 */
internal class PraisesAdapter :
    BindingListAdapter<CampaignInfo, PraisesAdapter.PraiseViewHolder>(DiffCallback()) {

    class DiffCallback : DiffUtil.ItemCallback<CampaignInfo>() {

        /** A praise is identified by its name. */
        override fun areItemsTheSame(oldItem: CampaignInfo, newItem: CampaignInfo): Boolean {
            return oldItem.name == newItem.name
        }

        /**
         * Rows with the same name are rebound only when equals reports a difference between the
         * old and new model.
         */
        override fun areContentsTheSame(oldItem: CampaignInfo, newItem: CampaignInfo): Boolean {
            return oldItem == newItem
        }
    }

    class PraiseViewHolder(binding: ViewDataBinding) : BindingViewHolder<CampaignInfo>(binding)

    /**
     * Created once per adapter, so every row is created and bound by the same delegate.
     */
    private val delegate: PraiseDelegate = PraiseDelegate()

    override fun getItemBinder(): ItemBinder<CampaignInfo, PraiseViewHolder> {
        return delegate
    }

    class PraiseDelegate : ItemBinder<CampaignInfo, PraiseViewHolder>() {
        override fun bind(model: CampaignInfo, holder: PraiseViewHolder, position: Int) {
            holder.bindModel(model)
        }

        override fun create(parent: ViewGroup): PraiseViewHolder {
            // Passing false keeps the view unattached, since RecyclerView adds row views itself;
            // parent only supplies layout params.
            return PraiseViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.item_badge,
                    parent,
                    false
                )
            )
        }
    }
}
