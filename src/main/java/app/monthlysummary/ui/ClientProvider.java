package app.monthlysummary.ui;

import com.lorvonix.ui.trip.evnevo.EvneVoViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A dialog button's action (TripCancelClickAction). Kind 4, the pickup's "contact the rider
 * before cancelling" prompt: its positive button opens the chat with the rider of the trip.
 */
public final class ClientProvider implements Function0 {
    public final Object target;
    public final int kind;

    public ClientProvider(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        EvneVoViewModel viewModel = (EvneVoViewModel) this.target;
        viewModel.openChat(viewModel.getTrip().getId());
        return Unit.INSTANCE;
    }
}
