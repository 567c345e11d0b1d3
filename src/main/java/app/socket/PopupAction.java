/*
 * Zero-argument callback whose behaviour is chosen by kind. Kind 0 treats the receiver as a
 * SocketProvider, turns transport upgrades off, and disconnects before running a follow-up action.
 * Any other kind logs a POSAmountPopup "no" answer for a post-trip popup on an EndTripViewModel.
 */
package app.socket;

import kotlin.jvm.functions.Function0;
import app.overlay.LazyValueFactory;

import kotlin.collections.MapsKt;
import app.endtrip.EndTripViewModel;

import kotlin.Pair;
import kotlin.Unit;

public final class PopupAction implements Function0 {
    public final int kind;
    public final Object receiver;

    public PopupAction(Object obj, int i) {
        this.kind = i;
        this.receiver = obj;
    }

    @Override
    public final Object invoke() {
        // The receiver's type must match kind, or the cast throws.
        switch (kind) {
            case 0:
                SocketProvider socketProvider = (SocketProvider) this.receiver;

                socketProvider.options.setSocketAllowUpgrade(false);


                socketProvider.disconnectThen((Function0) new LazyValueFactory(socketProvider, 2));
                return Unit.INSTANCE;
            default:
                ((EndTripViewModel) this.receiver).getAnalytics().logEvent("POSAmountPopup", MapsKt.mapOf(new Pair("status", "no"), new Pair("type", "POST_TRIP")));
                return Unit.INSTANCE;
        }
    }
}
