package app.payment

import android.view.View

/**
 * A tap anywhere on the other-fee row moves the focus into its field and opens the keyboard.
 */
internal class OtherFeeClickListener(private val dialog: TollFeeDialog) : View.OnClickListener {

    override fun onClick(view: View) {
        val editText = dialog.binding.otherFeeEditText
        editText.requestFocus()
        dialog.inputMethodProvider.showKeyboard(editText)
    }
}
