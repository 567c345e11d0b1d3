package actions

import android.view.View
import app.extensions.execute
import app.extensions.getAppVersionCode
import app.pelnelin.callbacks.PaymentErrorHandler
import app.pelnelin.callbacks.PaymentLinkHandler
import app.pelnelin.callbacks.StartPaymentAction
import com.lorvonix.domain.model.PaymentSourceType
import com.lorvonix.ui.pelnelin.payment.PelneLinPaymentActivity
import intents.getPageSource

/**
 * "Get payment" of the soft-POS payment: logs the confirmed amount and starts the payment for the
 * fees as they are now, with this app's version as the POS version; the returned session opens the
 * POS app. The kind tells which screen built it (2 = soft-POS payment).
 */
class PaymentClickAction(private val target: Any, private val kind: Int) : (View) -> Unit {

    override fun invoke(view: View) {
        val activity = target as PelneLinPaymentActivity
        val viewModel = activity.viewModel
        val source = activity.intent.getPageSource() as? PaymentSourceType ?: PaymentSourceType.HOME
        viewModel.analytics.logEvent("POSAmountPopup", mapOf("status" to "yes", "type" to source.name))
        val startPayment = StartPaymentAction(
            viewModel,
            activity.getAppVersionCode(),
            viewModel.baseFee,
            viewModel.getBridgeFees(),
            viewModel.getTollRoadList(),
            viewModel.getOtherFeeTotal(),
        )
        viewModel.execute(
            { startPayment.execute() },
            { PaymentLinkHandler(viewModel, source).handle(it) },
            { PaymentErrorHandler(viewModel).handle(it) },
        )
    }
}
