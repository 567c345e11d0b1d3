package observers

import androidx.lifecycle.Observer
import com.lorvonix.ui.pelnelin.payment.PelneLinPaymentActivity

/**
 * While a request is being processed the payment button is disabled, so a payment is not started
 * twice. The kind tells which screen built it (3 = soft-POS payment).
 */
class ProcessingStateHandler(private val target: Any, private val kind: Int) : Observer<Boolean> {

    override fun onChanged(value: Boolean) {
        val activity = target as PelneLinPaymentActivity
        activity.binding.buttonEndTripGetPayment.isEnabled = !value && activity.viewModel.paymentEnabled.value == true
    }
}
