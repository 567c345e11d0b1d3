package app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * Inflates a layout and hands the new view to a binder, which fills it and puts it where it
 * belongs (a container, a dialog). The view is never attached to [ViewGroup] parent here.
 */
class TollDialogBuilder(context: Context) {

    /** Fills an inflated view, typically adding it to a container. */
    interface ViewBinder {
        fun onBind(view: View)
    }

    /** Fills an inflated view, typically showing it in a dialog. */
    interface ViewCallback {
        fun bindView(view: View)
    }

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * [parent] only supplies the layout params; the view is not added to it.
     */
    fun inflate(@LayoutRes layoutRes: Int, parent: ViewGroup?, binder: ViewBinder) {
        binder.onBind(inflater.inflate(layoutRes, parent, false))
    }

    /**
     * [parent] only supplies the layout params; the view is not added to it.
     */
    fun inflate(@LayoutRes layoutRes: Int, parent: ViewGroup?, callback: ViewCallback) {
        callback.bindView(inflater.inflate(layoutRes, parent, false))
    }
}
