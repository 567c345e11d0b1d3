package app.extensions

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher

class DigitsOnlyTextWatcher : TextWatcher {
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int,
    ) {
        // No-op: required by TextWatcher interface but not used in this implementation
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int,
    ) {
        // No-op: required by TextWatcher interface but not used in this implementation
    }

    override fun afterTextChanged(s: Editable?) {
        val string = s ?: return
        if (!TextUtils.isDigitsOnly(string)) {
            // Deletes the last character; the edit fires this watcher again, so trailing
            // characters go until only digits remain, e.g. "12a34" becomes "12". Empty text counts
            // as digits.
            string.delete(string.lastIndex, string.length)
        }
    }
}
