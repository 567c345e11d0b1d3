package app.pelnelin.callbacks

import app.extensions.formatPriceNoDecimals
import com.lorvonix.domain.model.PaymentSourceType
import com.lorvonix.domain.model.PosPaymentDTO

class PaymentLinkHandler(private val viewModel: PelneLinPaymentViewModel, private val paymentType: PaymentSourceType) {

    suspend fun handle(dto: PosPaymentDTO) {
        with(viewModel.localStorage) {
            // Everything is stored before the deeplink opens; the amount is the formatted
            // totalFee, not a value from dto.
            savePaymentType(paymentType)
            saveAmount(viewModel.totalFee.formatPriceNoDecimals())
            savePaymentToken(dto.paymentToken)
            saveReceiptUrl(dto.receiptUrl)
        }
        viewModel.openDeeplink("https://provisionpay.page.link/payment?paymentSessionToken=${dto.paymentToken}")
    }
}
