/*
 * Dismiss handler for the payment amount popup. It only logs a POSAmountPopup event with status
 * "no" and the source type's enum name; it starts no payment.
 */
package app.pelnelin.callbacks;

import kotlin.Unit;

import kotlin.Pair;

import kotlin.jvm.functions.Function0;

import com.lorvonix.domain.model.PaymentSourceType;

import java.util.Map;

public final class PaymentPopupDismissAction implements Function0 {
    public final /* synthetic */ PelneLinPaymentViewModel viewModel;
    public final /* synthetic */ PaymentSourceType sourceType;

    public /* synthetic */ PaymentPopupDismissAction(PelneLinPaymentViewModel pelneLinPaymentViewModel, PaymentSourceType paymentSourceType) {
        this.viewModel = pelneLinPaymentViewModel;
        this.sourceType = paymentSourceType;
    }

    @Override
    public final Object invoke() {
        String name = this.sourceType.name();
        PelneLinPaymentViewModel pelneLinPaymentViewModel = this.viewModel;
        pelneLinPaymentViewModel.getClass();
        // The type value is the enum constant name, such as PRE_TRIP, matching what the confirm
        // action logs.
        Map mapOf = kotlin.collections.MapsKt.mapOf(new Pair("status", "no"), new Pair("type", name));
        pelneLinPaymentViewModel.analytics.logEvent("POSAmountPopup", mapOf);
        return Unit.INSTANCE;
    }
}
