/*
 * Inflates campaign cards and binds each CampaignUIModel to its card for CampaignAdapter. It shows
 * the countdown strip only for campaigns that have a remaining time, and attaches a single-click
 * handler built from the adapter and the model.
 */
package app.campaigns

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CampaignCardBinding
import app.bindingadapter.ItemBinder
import app.extensions.setOnSingleClickListener
import app.loyalty2.ClickCallback
import com.lorvonix.domain.model.uimodel.CampaignUIModel

class CampaignDelegate(private val adapter: CampaignAdapter) :
    ItemBinder<CampaignUIModel, CampaignAdapter.CampaignViewHolder>() {

    override fun bind(model: CampaignUIModel, holder: CampaignAdapter.CampaignViewHolder, position: Int) {
        holder.bindModel(model)

        // A null counterTimeInt hides the bottom card; any number, even zero or a negative one,
        // shows it.
        holder.binding.bottomCard.visibility = if (model.counterTimeInt == null)  View.GONE else View.VISIBLE

        holder.binding.root.setOnSingleClickListener(
            ClickCallback(
                1,
                adapter,
                model
            )
        )
    }

    override fun create(parent: ViewGroup): CampaignAdapter.CampaignViewHolder {
        val view = CampaignCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CampaignAdapter.CampaignViewHolder(view)
    }

}
