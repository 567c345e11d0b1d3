package app.paymentchannel

import com.lorvonix.ui.application.paymentchannel.PaymentChannelViewModel
import callback.Action

/**
 * Action that asks the view model to retry when run.
 */
class PaymentChannelRetryListener(private val viewModel: PaymentChannelViewModel) :
    Action {

    override fun run() {
        viewModel.retry()
    }
}
