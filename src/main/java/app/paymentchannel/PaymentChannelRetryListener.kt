/*
 * Adapts ListViewModel.retry to the Action interface, so running the action retries.
 */
package app.paymentchannel

import callback.Action

class PaymentChannelRetryListener(private val viewModel: ListViewModel) :
    Action {

    override fun run() {
        viewModel.retry()
    }
}
