/*
 * When a payment starts, stores the page source, formatted fee, payment token and receipt URL in
 * local storage, then opens the payment deeplink carrying the token.
 */
package app.pelnelin.callbacks

import app.extensions.formatPriceNoDecimals
import com.lorvonix.domain.model.PaymentSourceType
import com.lorvonix.domain.model.PosPaymentDTO

class PaymentLinkHandler(private val viewModel: PelneLinPaymentViewModel, private val paymentType: PaymentSourceType) : suspend (PosPaymentDTO) -> Unit {

    override suspend fun invoke(dto: PosPaymentDTO) = handle(dto)

    suspend fun handle(dto: PosPaymentDTO) {
        with(viewModel.localStorage) {
            setPelneLinPageSource(paymentType)
            saveAmount(viewModel.totalFee.formatPriceNoDecimals())
            // orEmpty stores an empty string when the DTO has no token or receipt URL.
            setUnhandledPaymentToken(dto.paymentToken.orEmpty())
            setUnhandledReceiptUrl(dto.receiptUrl.orEmpty())
        }
        viewModel.openDeeplink("https://provisionpay.page.link/payment?paymentSessionToken=${dto.paymentToken}")
    }
}
