package app.pelnelin.callbacks;

import kotlin.Unit;

import kotlin.Pair;

import kotlin.jvm.functions.Function0;

import com.lorvonix.domain.model.PaymentSourceType;

import java.util.Map;

/**
 * Counterpart of the submit action. It logs POSAmountPopup with status "no" and starts no payment.
 */
public final class PaymentPopupDismissAction implements Function0 {
    public final /* synthetic */ PelneLinPaymentViewModel f$0;
    public final /* synthetic */ PaymentSourceType f$1;

    public /* synthetic */ PaymentPopupDismissAction(PelneLinPaymentViewModel pelneLinPaymentViewModel, PaymentSourceType paymentSourceType) {
        this.f$0 = pelneLinPaymentViewModel;
        this.f$1 = paymentSourceType;
    }

    @Override
    public final Object invoke() {
        // The "type" value is the enum constant name, matching the confirm event.
        String name = this.f$1.name();
        PelneLinPaymentViewModel pelneLinPaymentViewModel = this.f$0;
        pelneLinPaymentViewModel.getClass();
        Map mapOf = kotlin.collections.MapsKt.mapOf(new Pair("status", "no"), new Pair("type", name));
        pelneLinPaymentViewModel.analytics.logEvent("POSAmountPopup", mapOf);
        return Unit.INSTANCE;
    }
}
