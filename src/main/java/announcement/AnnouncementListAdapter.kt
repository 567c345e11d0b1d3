/*
 * Displays announcement models in a diffing list adapter, leaves row creation and binding to one
 * binder, and exposes the click callback that the binder calls.
 */
package announcement

import androidx.recyclerview.widget.DiffUtil
import app.binding.AnnouncementBaseBinding
import app.bindingadapter.BindingListAdapter
import app.bindingadapter.BindingViewHolder
import app.bindingadapter.ItemBinder
import com.lorvonix.domain.model.uimodel.AnnouncementUIModel

class AnnouncementListAdapter(val onAnnouncementClick: (AnnouncementUIModel) -> Unit) :
    BindingListAdapter<AnnouncementUIModel, AnnouncementListAdapter.AnnouncementViewHolder>(
        AnnouncementListAdapter.AnnouncementDiffCallback()
    ) {

    /**
     * Built once per adapter; the binder keeps this adapter so it can reach onAnnouncementClick.
     */
    private val itemBinder: ItemBinder<AnnouncementUIModel, AnnouncementViewHolder> =
        AnnouncementItemBinder(this)

    override fun getItemBinder(): ItemBinder<AnnouncementUIModel, AnnouncementViewHolder> = itemBinder

    class AnnouncementViewHolder(
        val itemBinding: AnnouncementBaseBinding
    ) : BindingViewHolder<AnnouncementUIModel>(itemBinding)


    /**
     * Same id with changed fields, say isRead flipping, is one item with changed contents, so the
     * row is rebound instead of removed and reinserted.
     */
    class AnnouncementDiffCallback : DiffUtil.ItemCallback<AnnouncementUIModel>() {

        override fun areContentsTheSame(
            oldItem: AnnouncementUIModel,
            newItem: AnnouncementUIModel
        ) = oldItem == newItem

        override fun areItemsTheSame(
            oldItem: AnnouncementUIModel,
            newItem: AnnouncementUIModel
        ) = oldItem.id == newItem.id
    }
}
