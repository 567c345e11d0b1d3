/*
 * Shows selectable toll road rows and passes a tapped road to the constructor's callback. Each row
 * is a single AppCompatTextView stored twice in a ValuePair. The private component1 and component2
 * extensions let that same view be destructured as both container and text. Binding sets the name,
 * then applyHighlight picks the background and text color from the item's selected flag. Diffing
 * uses id for identity and full equality for content.
 */
package app.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ValuePair
import app.extensions.setOnSingleClickListener
import com.lorvonix.domain.model.uimodel.TollRoadDTO
import listeners.ResourceColorResolver

class TollRoadSelectAdapter(
    private val onTollRoadClick: (TollRoadDTO) -> Unit
) : ListAdapter<TollRoadDTO, RecyclerView.ViewHolder>(TollRoadDiffCallback()) {
    
    class TollRoadDiffCallback : DiffUtil.ItemCallback<TollRoadDTO>() {
        override fun areItemsTheSame(oldItem: TollRoadDTO, newItem: TollRoadDTO): Boolean {
            return oldItem.id == newItem.id
        }
        
        override fun areContentsTheSame(oldItem: TollRoadDTO, newItem: TollRoadDTO): Boolean {
            return oldItem == newItem
        }
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The inflated root is cast to AppCompatTextView, so creation throws unless the layout's
        // root is that type.
        val view = (LayoutInflater.from(parent.context).inflate(R.layout.item_toll_road_select, parent, false)
            ?: throw NullPointerException("rootView")) as AppCompatTextView
        val binding = ValuePair(
            view, view
        )
        return TollRoadViewHolder(binding)
    }
    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        val tollRoadHolder = holder as TollRoadViewHolder
        
        val binding = tollRoadHolder.binding
        val (container, textView) = binding
        textView.text = item.name
        
        val context = container.context
        tollRoadHolder.applyHighlight(context, item.selected)
        
        // A fresh listener is set on each bind, so a tap reports the item now in this row, not one
        // bound before recycling.
        container.setOnSingleClickListener { 
            onTollRoadClick(item) 
        }
    }
    
    inner class TollRoadViewHolder(
        val binding: ValuePair
    ) : RecyclerView.ViewHolder(binding.first as AppCompatTextView) {
        
        /**
         * Both branches set both the background and the text color, so a recycled row never keeps
         * the previous item's highlight.
         */
        fun applyHighlight(context: Context, isSelected: Boolean) {
            val (container, textView) = binding
            
            if (isSelected) {
                container.setBackgroundResource(R.drawable.item_toll_road_highlighted_background)
                
                val color = ResourceColorResolver.getColor(context, R.color.dark_yellow)
                textView.setTextColor(color)
            } else {
                container.setBackgroundResource(R.drawable.item_toll_road_background)

                val color = ResourceColorResolver.getColor(context, R.color.tertiary_text_color)
                textView.setTextColor(color)
            }
        }
    }
}

/** The row container and its text view; the adapter builds the pair from one view. */
private operator fun ValuePair.component1(): AppCompatTextView = first as AppCompatTextView

/**
 * Like component1, this cast throws if the slot holds another view type.
 */
private operator fun ValuePair.component2(): AppCompatTextView = second as AppCompatTextView
