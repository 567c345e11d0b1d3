/*
 * Shows the soft keyboard when the other-reason field gains focus and hides it when focus leaves.
 * It always acts on the holder's field and ignores the view passed in.
 */
package cancel.reason.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.extensions.hideKeyboard

class OtherReasonFocusListener(private val holder: CancelReasonAdapter.OtherReasonViewHolder) :
    View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            val imm =
                holder.binding.otherReasonEditText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

            // The flag value 0 requests the keyboard with no extra options.
            imm.showSoftInput(holder.binding.otherReasonEditText, 0)

        } else {
            holder.itemView.context.hideKeyboard(holder.binding.otherReasonEditText)
        }
    }
}
