/*
 * Shows trip offer badges like a plain badge list, but every row is clickable and reports taps
 * through the settable onBadgeClick, which receives no item. The diff callback is the nested
 * TripBadgeClickDiffCallback, fixed in the constructor. Each view holder records the main
 * content's inflated bottom padding. Binding first restores that padding and then sets it to zero
 * only for a last row without a bonus.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.TripBadgeClickItemBinding
import app.extensions.formatPriceWithSpace
import com.lorvonix.domain.model.uimodel.TripBadgeDTO
import listeners.ResourceColorResolver

class TripBadgeClickAdapter() : ListAdapter<TripBadgeDTO, RecyclerView.ViewHolder>(TripBadgeClickDiffCallback()) {
    
    /**
     * Read at click time, so it may be set or changed after binding; while it is null a tap does
     * nothing.
     */
    var onBadgeClick: (() -> Unit)? = null
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = TripBadgeClickItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TripBadgeClickViewHolder(binding)
    }
    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        val viewHolder = holder as TripBadgeClickViewHolder
        
        with(viewHolder.binding) {
            root.setOnClickListener {
                onBadgeClick?.invoke()
            }
            
            // Restoring the padding first undoes a zero left by an earlier last row when the
            // holder is recycled.
            mainContent.setPadding(mainContent.paddingLeft, mainContent.paddingTop, mainContent.paddingRight, viewHolder.defaultBottomPadding)
            
            if (item.hasBonus) {
                badgeIcon.visibility = View.GONE
                bonusAmount.visibility = View.VISIBLE
                bonusAmount.text = formatPriceWithSpace(item.bonusAmount, true)
                bonusAmount.setTextColor(ResourceColorResolver.getColor(viewHolder.itemView.context, item.offerWidgetTextColorId))
            } else {
                // The last badge gets no bottom padding.
                if (currentList.size - 1 == position) {
                    // With four badges and no bonus on the last, position 3 gets bottom padding 0
                    // while positions 0 to 2 keep the default; a last badge with a bonus keeps the
                    // default too.
                    mainContent.setPadding(
                        mainContent.paddingLeft,
                        mainContent.paddingTop,
                        mainContent.paddingRight,
                        0
                    )
                }
                badgeIcon.visibility = View.VISIBLE
                badgeIcon.setColorFilter(ResourceColorResolver.getColor(viewHolder.itemView.context, item.offerWidgetTextColorId), android.graphics.PorterDuff.Mode.SRC_IN)
                bonusAmount.visibility = View.GONE
            }
            
            text.setTextColor(ResourceColorResolver.getColor(viewHolder.itemView.context, item.offerWidgetTextColorId))
            text.text = item.tripOfferWidgetBadgeText
            background.setBackgroundResource(item.offerWidgetBackgroundId)
        }
    }
    
    inner class TripBadgeClickViewHolder(val binding: TripBadgeClickItemBinding) : 
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Read once at inflation, before any bind changes the padding, so it holds the layout's
         * own value.
         */
        val defaultBottomPadding = binding.mainContent.paddingBottom
    }
    
    class TripBadgeClickDiffCallback : DiffUtil.ItemCallback<TripBadgeDTO>() {
        override fun areItemsTheSame(oldItem: TripBadgeDTO, newItem: TripBadgeDTO): Boolean {
            return oldItem == newItem
        }
        
        override fun areContentsTheSame(oldItem: TripBadgeDTO, newItem: TripBadgeDTO): Boolean {
            return oldItem.text == newItem.text
        }
    }
}
