/*
 * Shows trip offer badges, each tinted with the item's text color and drawn on its background
 * resource. A badge with a bonus shows the formatted bonus amount instead of the icon. A badge
 * without one shows the icon, tinted. Every row but the last shows a bottom divider: with three
 * badges, positions 0 and 1 show it and position 2 hides it. Rows are diffed with the callback
 * passed in, such as the nested TripBadgeDiffCallback.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.TripBadgeItemBinding
import app.extensions.formatPriceWithSpace
import com.lorvonix.domain.model.uimodel.TripBadgeDTO
import listeners.ResourceColorResolver

class TripBadgeAdapter(
    diffCallback: DiffUtil.ItemCallback<TripBadgeDTO>
) : ListAdapter<TripBadgeDTO, RecyclerView.ViewHolder>(diffCallback) {
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = TripBadgeItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TripBadgeViewHolder(binding)
    }
    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        val viewHolder = holder as TripBadgeViewHolder
        
        with(viewHolder.binding) {
            // The last badge shows no divider below it.
            bottomDivider.visibility = if (currentList.size - 1 != position) View.VISIBLE else View.GONE
            
        
            // Both branches set the visibility of the icon and the amount, so a recycled row shows
            // exactly one of them.
            if (item.hasBonus) {
                badgeIcon.visibility = View.GONE
                bonusAmount.visibility = View.VISIBLE
                bonusAmount.text = formatPriceWithSpace(item.bonusAmount, true)
                bonusAmount.setTextColor(ResourceColorResolver.getColor(viewHolder.itemView.context, item.offerWidgetTextColorId))
            } else {
                badgeIcon.visibility = View.VISIBLE
                // SRC_IN keeps the icon's shape and fills it with the offer text color.
                badgeIcon.setColorFilter(ResourceColorResolver.getColor(viewHolder.itemView.context, item.offerWidgetTextColorId), android.graphics.PorterDuff.Mode.SRC_IN)
                bonusAmount.visibility = View.GONE
            }
            
            // The text color, the text and the background apply to every badge, so they are set
            // outside the branch.
            text.setTextColor(ResourceColorResolver.getColor(viewHolder.itemView.context, item.offerWidgetTextColorId))
            text.text = item.tripOfferWidgetBadgeText
            background.setBackgroundResource(item.offerWidgetBackgroundId)
        }
    }
    
    inner class TripBadgeViewHolder(val binding: TripBadgeItemBinding) : 
        RecyclerView.ViewHolder(binding.root)
    
    class TripBadgeDiffCallback : DiffUtil.ItemCallback<TripBadgeDTO>() {
        override fun areItemsTheSame(oldItem: TripBadgeDTO, newItem: TripBadgeDTO): Boolean {
            return oldItem == newItem
        }
        
        override fun areContentsTheSame(oldItem: TripBadgeDTO, newItem: TripBadgeDTO): Boolean {
            return oldItem.text == newItem.text
        }
    }
}
