/*
 * Shows a list of strings as one button per row. A tap first calls onDone and then reports the
 * row's position and text to onItemClick.
 */
package app.picker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import app.extensions.setOnSingleClickListener
import com.lorvonix.R

class OptionAdapter(
    private val items: ArrayList<String>,
    private val onDone: () -> Unit,
    private val onItemClick: (Int, String) -> Unit
) : RecyclerView.Adapter<OptionAdapter.OptionViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        // The item layout's root must be an AppCompatButton; any other root makes this cast throw.
        val layout = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_sheet_button, parent, false) as AppCompatButton
        return OptionViewHolder(layout)
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val text = items[position]
        holder.button.text = text
        holder.boundPosition = position
        holder.text = text
    }

    inner class OptionViewHolder(val button: AppCompatButton) :
        RecyclerView.ViewHolder(button) {

        /**
         * Updated on each bind so that a recycled holder's single listener reports its current
         * row. A click before any bind gives -1 and an empty string.
         */
        var text: String? = null
        var boundPosition = -1

        init {
            button.setOnSingleClickListener {
                onDone.invoke()
                onItemClick(boundPosition, text.orEmpty())
            }
        }
    }
}
