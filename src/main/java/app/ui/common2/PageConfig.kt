package app.ui.common2

import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.picker.BottomSheetFactory

/**
 * One sheet of the revenue screen: [request] gives the rows, [itemLabel] their text and
 * [pageMapper] what each row shows beside it: a drawable id, or a [PageActionProvider] whose page
 * draws itself (the receipt slip). [iconResProvider] then dresses the row's icon and text views;
 * [onLabelMapped] hears each item once its row is labelled. A tap on a row closes the sheet.
 */
class PageConfig<T>(
    val request: () -> List<T>,
    val pageMapper: (T) -> Any?,
    val itemLabel: BottomSheetFactory.SheetConfig.Labeler<T>,
    val onLabelMapped: (T) -> Unit = {},
    val iconResProvider: (state: PageConfig<T>, item: T, index: Int, isSelected: Boolean, icon: ImageView, label: TextView, dismiss: () -> Unit) -> Unit
) : BottomSheetFactory.SheetConfig<T>() {

    init {
        items = request()
        labeler = itemLabel
    }

    /** The sheet's rows; [dismiss] closes the sheet. */
    fun rows(dismiss: () -> Unit): RecyclerView.Adapter<*> = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val row = LinearLayout(parent.context).apply {
                gravity = Gravity.CENTER
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                addView(ImageView(parent.context))
                addView(TextView(parent.context))
            }
            return object : RecyclerView.ViewHolder(row) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = holder.itemView as LinearLayout
            val icon = row.getChildAt(0) as ImageView
            val label = row.getChildAt(1) as TextView
            val item = items[position]
            label.text = itemLabel.label(item)
            onLabelMapped(item)
            when (val page = pageMapper(item)) {
                is Int -> icon.setImageResource(page)
                is PageActionProvider -> page.show(icon)
            }
            iconResProvider(this@PageConfig, item, position, false, icon, label, dismiss)
            row.setOnClickListener { dismiss() }
        }
    }
}
