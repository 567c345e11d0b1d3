package app.ui.common2

import android.widget.ImageView
import android.widget.TextView
import app.picker.BottomSheetFactory
import app.picker.BottomSheetLiveData
import events.Event

/**
 * One options sheet of the revenue screen: [request] gives the rows, [itemLabel] their text and
 * [pageMapper] what each row stands for (an icon id or a page); [iconResProvider] dresses a row's
 * icon and text views. The rows and labels are those of the sheet configuration it extends.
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
}

/** Posts [dataConfig] for the sheet observer bound with show(activity, factory). */
fun BottomSheetLiveData.show(dataConfig: PageConfig<*>) {
    value = Event(dataConfig)
}
