package app.payment

import android.text.Editable
import android.text.TextWatcher
import app.extensions.formatPriceWithCurrency

/**
 * Keeps the shown total and the add button in step with the typed fee.
 */
internal class OtherFeeTextWatcher(
    private val dialog: TollFeeDialog
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * Empty input, or input that is not a whole amount that fits, shows a zero total and disables
     * the add button, so that button's click never reads such a field.
     */
    override fun afterTextChanged(editable: Editable?) {
        val inputValue = editable?.toString()?.toIntOrNull()
        if (inputValue == null) {
            val value = formatPriceWithCurrency(0, false)
            dialog.binding.otherFeeTotal.text = value
            dialog.binding.addOtherFeeButton.isEnabled = false
        } else {
            // The input is read as a whole amount, and the total is shown without fraction digits.
            val value = formatPriceWithCurrency(inputValue, false)
            dialog.binding.otherFeeTotal.text = value
            dialog.binding.addOtherFeeButton.isEnabled = true
        }
    }
}
