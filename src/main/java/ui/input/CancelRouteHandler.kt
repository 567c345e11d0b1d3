package ui.input

import android.view.View
import com.lorvonix.widget.toolbar.SearchToolbar

/**
 * Click handler of the search toolbar's cancel button; it reports the tap to the toolbar's cancel
 * listener. The type tells which host built it (1: SearchToolbar).
 */
class CancelRouteHandler(private val toolbar: SearchToolbar, private val type: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        toolbar.onCancelClicked()
    }
}
