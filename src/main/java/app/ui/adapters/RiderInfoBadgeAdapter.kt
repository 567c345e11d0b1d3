/*
 * Shows a list of rider info badges, each row an icon and a name. ListAdapter diffs submitted
 * lists with the callback passed in, and the nested RiderInfoDiffCallback is one such callback.
 * onCreateViewHolder inflates one icon-text row, and onBindViewHolder fills that row from the item
 * at its position.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.IconTextItemBinding
import com.lorvonix.domain.model.uimodel.RiderInfoBadgeDTO

class RiderInfoBadgeAdapter(
    diffCallback: DiffUtil.ItemCallback<RiderInfoBadgeDTO>
) : ListAdapter<RiderInfoBadgeDTO, RecyclerView.ViewHolder>(diffCallback) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val binding = IconTextItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return RiderInfoViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        // The cast holds because onCreateViewHolder returns only RiderInfoViewHolder, whatever the
        // view type.
        val viewHolder = holder as RiderInfoViewHolder
        // iconResId goes straight to setImageResource as a drawable resource id.
        viewHolder.binding.icon.setImageResource(item.iconResId)
        viewHolder.binding.title.text = item.name
    }

    inner class RiderInfoViewHolder(
        val binding: IconTextItemBinding
    ) : RecyclerView.ViewHolder(binding.root)
        
    class RiderInfoDiffCallback : DiffUtil.ItemCallback<RiderInfoBadgeDTO>() {
        override fun areItemsTheSame(oldItem: RiderInfoBadgeDTO, newItem: RiderInfoBadgeDTO): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: RiderInfoBadgeDTO, newItem: RiderInfoBadgeDTO): Boolean {
            return oldItem.name == newItem.name
        }
    }
}
