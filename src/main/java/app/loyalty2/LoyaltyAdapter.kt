/*
 * Shows loyalty degrees in a RecyclerView. One LoyaltyItemDelegate, built with this adapter,
 * creates and binds every row, which lets binding read neighbouring items. Lists are diffed by
 * degree id.
 */
package app.loyalty2

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.bindingadapter.BindingListAdapter
import app.bindingadapter.ItemBinder
import com.lorvonix.domain.model.uimodel.LoyaltyDegreeDTO

internal class LoyaltyAdapter(onItemClick: (LoyaltyDegreeDTO) -> Unit) :
    BindingListAdapter<LoyaltyDegreeDTO, LoyaltyAdapter.LoyaltyViewHolder>(
        diffCallback = LoyaltyDiffCallback()
    ) {

    private val itemBinder = LoyaltyItemDelegate(this, onItemClick)

    override fun getItemBinder(): ItemBinder<LoyaltyDegreeDTO, LoyaltyViewHolder> = itemBinder

    class LoyaltyDiffCallback : DiffUtil.ItemCallback<LoyaltyDegreeDTO>() {

        /**
         * Two entries are the same row when their degree ids match, so a change to a row with the
         * same id is handled as an update, not as a remove and insert.
         */
        override fun areItemsTheSame(
            oldItem: LoyaltyDegreeDTO,
            newItem: LoyaltyDegreeDTO
        ): Boolean =
            oldItem.degree.degreeId == newItem.degree.degreeId

        override fun areContentsTheSame(
            oldItem: LoyaltyDegreeDTO,
            newItem: LoyaltyDegreeDTO
        ): Boolean = oldItem == newItem
    }

    inner class LoyaltyViewHolder(
        val binding: LoyaltyDegreeItemBinding,
        val onItemClick: (LoyaltyDegreeDTO) -> Unit
    ): RecyclerView.ViewHolder(binding.root)
}
