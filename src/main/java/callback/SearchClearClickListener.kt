package callback

import android.view.View
import com.lorvonix.widget.toolbar.SearchToolbar

/**
 * Click handler of the search toolbar's buttons, chosen by id. 0 is the clear button: it empties the
 * input, and the toolbar's text watcher then reports onCleared and hides the button.
 */
class SearchClearClickListener(
    private val searchToolbar: SearchToolbar,
    private val id: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (id) {
            0 -> searchToolbar.binding.mInputField.setText("")
        }
    }
}
