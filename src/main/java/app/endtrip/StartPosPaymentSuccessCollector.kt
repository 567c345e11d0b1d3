/*
 * Handles a started POS payment by saving its token and source, storing the receipt and token as
 * unhandled, then opening the payment deeplink; a function object wraps this as a success
 * callback.
 */
package app.endtrip

import com.lorvonix.domain.model.PaymentSourceType
import com.lorvonix.domain.model.PosPaymentDTO

internal fun EndTripViewModel.handleStartPosPaymentSuccess(payment: PosPaymentDTO) {
    currency = payment.paymentToken
    localStorage.setPelneLinPageSource(PaymentSourceType.POST_TRIP)
    // orEmpty turns null values into empty strings, and both are stored before the deeplink opens.
    localStorage.setUnhandledReceiptUrl(payment.receiptUrl.orEmpty())
    localStorage.setUnhandledPaymentToken(payment.paymentToken.orEmpty())
    openDeeplink("https://provisionpay.page.link/payment?paymentSessionToken=${payment.paymentToken}")
}

/**
 * [handleStartPosPaymentSuccess] as the success handler that StartPosPaymentAction hands to execute.
 */
internal class StartPosPaymentSuccessCollector(private val viewModel: EndTripViewModel) : suspend (PosPaymentDTO) -> Unit {
    override suspend fun invoke(payment: PosPaymentDTO) = viewModel.handleStartPosPaymentSuccess(payment)
}
