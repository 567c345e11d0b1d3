/*
 * Watches the ZenraLix fragment's text input. Only afterTextChanged acts: it cancels the view
 * model's countDownJob if one exists and then copies the whole text into comment. The other two
 * callbacks do nothing.
 */
package zenralix

import android.text.Editable
import android.text.TextWatcher

class SearchTextWatcher(private val fragment: ZenraLixFragment) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        fragment.viewModel().run {
            // The job is cancelled before comment changes, so a pending countdown never runs with
            // the newer text.
            countDownJob?.cancel(null)
            comment.value = editable.toString()
        }
    }

    override fun beforeTextChanged(
        charSequence: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        charSequence: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
    }
}
