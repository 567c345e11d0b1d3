package otpvalidation

import android.view.KeyEvent
import android.view.View
import android.widget.EditText

/**
 * Key listener of the OTP boxes: delete in an empty box clears the previous box and moves the
 * focus back to it.
 */
class OtpKeyListener(private val fragment: OtpValidationFragment) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        val editText = v as? EditText ?: return false
        if (keyCode == KeyEvent.KEYCODE_DEL && event?.action == KeyEvent.ACTION_DOWN &&
            editText.text.isNullOrEmpty()
        ) {
            fragment.moveFocus(editText, null, false)
            return true
        }
        return false
    }
}
