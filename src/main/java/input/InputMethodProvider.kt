package input

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Shows and hides the soft keyboard for a view. One instance per activity or fragment (see
 * ActivityComponent).
 */
class InputMethodProvider(private val context: Context) {

    private val inputMethodManager: InputMethodManager?
        get() = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

    /**
     * Focuses the view and opens the keyboard for it.
     */
    fun showKeyboard(view: View?) {
        view ?: return
        view.requestFocus()
        inputMethodManager?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    fun show(view: View?) = showKeyboard(view)

    /**
     * Closes the keyboard opened for the view's window; a null view does nothing.
     */
    fun hideKeyboard(view: View?) {
        view ?: return
        inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Opens the keyboard for the focused child of view (or view itself) once it is attached and
     * laid out.
     */
    fun attachTo(view: View?) {
        view ?: return
        view.post { showKeyboard(view.findFocus() ?: view) }
    }
}
