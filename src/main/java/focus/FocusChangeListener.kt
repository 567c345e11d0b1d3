package focus

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Focus listener of the form inputs: when an input loses focus the soft keyboard it opened is
 * hidden; gaining focus changes nothing.
 */
class FocusChangeListener : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            manager?.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
