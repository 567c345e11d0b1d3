/*
 * Creates and fills rows of the announcement list; each bound row forwards its click, with its
 * model, to the adapter's callback.
 */
package announcement

import android.view.LayoutInflater
import android.view.ViewGroup
import announcement.AnnouncementListAdapter.AnnouncementViewHolder
import app.binding.AnnouncementBaseBinding
import androidx.databinding.DataBindingUtil
import com.lorvonix.R
import app.bindingadapter.ItemBinder
import com.lorvonix.domain.model.uimodel.AnnouncementUIModel
import app.extensions.setOnSingleClickListener

class AnnouncementItemBinder(val listAdapter: AnnouncementListAdapter) :
    ItemBinder<AnnouncementUIModel, AnnouncementViewHolder>() {

    override fun bind(
        model: AnnouncementUIModel,
        holder: AnnouncementViewHolder,
        position: Int
    ) = with(holder) {
        // Reset on every bind because holders are recycled, so the click must capture the model
        // now shown.
        itemBinding.root.setOnSingleClickListener {
            listAdapter.onAnnouncementClick(model)
        }
        bindModel(model)
    }

    /**
     * attachToRoot is false because RecyclerView adds the row to the parent itself.
     */
    override fun create(parent: ViewGroup): AnnouncementViewHolder = AnnouncementViewHolder(
        DataBindingUtil.inflate<AnnouncementBaseBinding>(
            LayoutInflater.from(parent.context), R.layout.item_announcement_list, parent,
            false
        )
    )
}
