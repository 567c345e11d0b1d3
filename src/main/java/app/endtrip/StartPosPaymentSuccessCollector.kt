package app.endtrip

import com.lorvonix.domain.model.PaymentSourceType
import com.lorvonix.domain.model.PosPaymentDTO

internal fun EndTripViewModel.handleStartPosPaymentSuccess(payment: PosPaymentDTO) {
    currency = payment.paymentToken
    // Source type, receipt URL and token are stored before the payment link opens.
    localStorage.setPaymentSourceType(PaymentSourceType.POST_TRIP)
    localStorage.setReceiptUrl(payment.receiptUrl)
    localStorage.setPaymentToken(payment.paymentToken)
    navigateToUri("https://provisionpay.page.link/payment?paymentSessionToken=${payment.paymentToken}")
}
