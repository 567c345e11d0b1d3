/*
 * Lists toll roads as two-label rows, with the fee in the title and the road name in the subtitle.
 * Rows are diffed through the callback passed in, such as the nested TollRoadListDiffCallback,
 * which uses id for identity and full equality for content. Each view holder records its layout's
 * original background when created. A tip row can then restore that background after the holder
 * has been recycled from a gray row.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.TwoLabelBinding
import app.extensions.formatPriceWithCurrency
import com.lorvonix.domain.model.uimodel.TollRoadDTO
import listeners.ResourceColorResolver

class TollRoadListAdapter(
    diffCallback: DiffUtil.ItemCallback<TollRoadDTO>
) : ListAdapter<TollRoadDTO, RecyclerView.ViewHolder>(diffCallback) {
    
    class TollRoadListDiffCallback : DiffUtil.ItemCallback<TollRoadDTO>() {
        override fun areItemsTheSame(oldItem: TollRoadDTO, newItem: TollRoadDTO): Boolean {
            // A matching id marks the same road, so a changed fee or name rebinds the row instead
            // of replacing it.
            return oldItem.id == newItem.id
        }
        
        override fun areContentsTheSame(oldItem: TollRoadDTO, newItem: TollRoadDTO): Boolean {
            return oldItem == newItem
        }
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = TwoLabelBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TollRoadListViewHolder(binding)
    }
    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        val viewHolder = holder as TollRoadListViewHolder
        
        val binding = viewHolder.binding
        val context = binding.root.context

        val name = item.name
        binding.subtitleText.text = name
       
        val fee = formatPriceWithCurrency(item.fee, false)
        binding.titleText.text = fee

        // A tip row keeps the layout's own background and turns its text green. Every other row
        // sets a mist gray background and dark text.
        if (item.isTip) {
            binding.root.background = viewHolder.defaultBackground
            binding.titleText.setTextColor(ResourceColorResolver.getColor(context, R.color.green))
            binding.subtitleText.setTextColor(ResourceColorResolver.getColor(context, R.color.green))
        } else {
            // This branch sets the background and both text colors, so a holder recycled from a
            // tip row keeps no green text.
            binding.root.setBackgroundColor(ResourceColorResolver.getColor(context, R.color.mist_gray))
            binding.titleText.setTextColor(ResourceColorResolver.getColor(context, R.color.dark_text_color))
            binding.subtitleText.setTextColor(ResourceColorResolver.getColor(context, R.color.dark_text_color))
        }
    }
    
    inner class TollRoadListViewHolder(
        val binding: TwoLabelBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Captured once from the freshly inflated layout, before any bind changes it; the holder
         * keeps it through every later rebind.
         */
        val defaultBackground = binding.root.background
    }
}
