package app.picker

import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.common2.PageConfig
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lorvonix.R
import javax.inject.Inject

class BottomSheetFactory @Inject constructor() {
    /**
     * Mutable holder; labeler gives each item its display text.
     */
    open class SheetConfig<T> {
        @JvmField var title: String? = null
        @JvmField var items: List<T> = listOf()
        @JvmField var labeler: Labeler<T>? = null
        @JvmField var onSelect: ((Int, String) -> Unit)? = null
        /** Other names callers give the selection callback; the first one set is used. */
        @JvmField var onSelected: ((Int, String) -> Unit)? = null
        @JvmField var listener: ((Int, String) -> Unit)? = null

        fun selectCallback(): ((Int, String) -> Unit)? = onSelect ?: onSelected ?: listener

        fun interface Labeler<T> {
            fun label(item: T): String
        }
    }

    /** The same sheet configuration, as the Java callbacks build it. */
    class Builder<T> : SheetConfig<T>()

    /** The activity whose sheet events this factory shows (BottomSheetLiveData.show); none before. */
    internal var activity: FragmentActivity? = null

    /** Shows [dataConfig]'s rows in a bottom sheet over the activity; a tap on a row closes it. */
    fun <T> show(dataConfig: PageConfig<T>) {
        val activity = activity ?: return
        val view = LayoutInflater.from(activity).inflate(R.layout.bottom_fragment, null)
        val dialog = BottomSheetDialog(activity, R.style.AppBottomSheetStyle)
        view.requireViewById<TextView>(R.id.sheet_title).text = dataConfig.title
        view.requireViewById<RecyclerView>(R.id.sheet_options_list).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = dataConfig.rows { dialog.dismiss() }
        }
        dialog.setContentView(view)
        dialog.show()
    }
}
