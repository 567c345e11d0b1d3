/*
 * Confirm handler for the payment amount popup. It logs a POSAmountPopup event with status "yes"
 * and the source type's name, then starts the payment through executeWithDefaults.
 * StartPaymentAction does the work, PaymentLinkHandler receives the result with the same source
 * type, and PaymentErrorHandler handles failure.
 */
package app.pelnelin.callbacks;

import kotlin.Unit;

import kotlin.Pair;

import kotlin.jvm.functions.Function0;

import app.extensions.ExecuteExtensionsKt;

import com.lorvonix.domain.model.PaymentSourceType;

import java.util.Map;

public final class PaymentAmountSubmitAction implements Function0 {
    public final /* synthetic */ PelneLinPaymentViewModel viewModel;
    /**
     * Must be non-null, since its enum name is read first in invoke.
     */
    public final /* synthetic */ PaymentSourceType sourceType;
    public final /* synthetic */ Long appVersionCode;

    public /* synthetic */ PaymentAmountSubmitAction(PelneLinPaymentViewModel pelneLinPaymentViewModel, PaymentSourceType paymentSourceType, Long l) {
        this.viewModel = pelneLinPaymentViewModel;
        this.sourceType = paymentSourceType;
        this.appVersionCode = l;
    }

    @Override
    public final Object invoke() {
        PaymentSourceType paymentSourceType = this.sourceType;
        String name = paymentSourceType.name();
        PelneLinPaymentViewModel pelneLinPaymentViewModel = this.viewModel;
        pelneLinPaymentViewModel.getClass();
        // The dismiss action logs the same event name with status "no", so the two popup outcomes
        // differ only in status.
        Map mapOf = kotlin.collections.MapsKt.mapOf(new Pair("status", "yes"), new Pair("type", name));
        pelneLinPaymentViewModel.analytics.logEvent("POSAmountPopup", mapOf);
        // Fees and toll roads are read when this runs, not when the action was created, so edits
        // made before confirming are included. appVersionCode may be null.
        ExecuteExtensionsKt.executeWithDefaults(pelneLinPaymentViewModel, new StartPaymentAction(
                        pelneLinPaymentViewModel,
                        this.appVersionCode,
                        pelneLinPaymentViewModel.baseFee,
                        pelneLinPaymentViewModel.getBridgeFees(),
                        pelneLinPaymentViewModel.getTollRoadList(),
                        pelneLinPaymentViewModel.getOtherFeeTotal()
                ),
                new PaymentLinkHandler(
                        pelneLinPaymentViewModel,
                        paymentSourceType
                ),
                new PaymentErrorHandler(
                        pelneLinPaymentViewModel
                ), null,
                false, 24);

        return Unit.INSTANCE;
    }
}
