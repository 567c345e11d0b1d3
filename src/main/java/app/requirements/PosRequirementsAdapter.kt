package app.requirements

import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Lists the requirement bullets of a soft-POS activation page (form and completed page), one text
 * row per bullet, each led by a bullet sign. The list is fixed: a new page builds a new adapter.
 */
class PosRequirementsAdapter(private val items: List<String>) :
    RecyclerView.Adapter<PosRequirementsAdapter.BulletViewHolder>() {

    class BulletViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BulletViewHolder {
        val textView = AppCompatTextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return BulletViewHolder(textView)
    }

    override fun onBindViewHolder(holder: BulletViewHolder, position: Int) {
        holder.textView.text = "\u2022\t ${items[position]}"
    }

    override fun getItemCount(): Int = items.size
}
