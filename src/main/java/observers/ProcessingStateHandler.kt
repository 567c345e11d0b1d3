package observers

import androidx.lifecycle.Observer
import com.lorvonix.ui.pelnelin.payment.PelneLinPaymentActivity

/**
 * The payment button follows the processing flag: the commission of an amount of at least 1 sets it
 * (ActionHandler case 2) and the button can start the payment; a changed or empty amount clears it
 * until its commission arrives. The kind tells which screen built it (3 = soft-POS payment).
 */
class ProcessingStateHandler(private val target: Any, private val kind: Int) : Observer<Boolean> {

    override fun onChanged(value: Boolean) {
        val activity = target as PelneLinPaymentActivity
        activity.binding.buttonEndTripGetPayment.isEnabled = value
    }
}
