/*
 * Wraps one of two deferred trip actions as a no-argument Kotlin function: kind 0 forwards an
 * offer to a service, and any other kind starts trip cancellation through a view model. The types
 * of target and payload depend on kind, so callers must pair them exactly as invoke() casts them.
 */
package app.trip.coroutine;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import app.extensions.ExecuteExtensionsKt;
import app.nexttrip.CancelTripCoroutine;
import app.nexttrip.CancelTripResultHandler;
import app.nexttrip.NextTripViewModel;
import app.nexttrip.TripEventHandler;

import app.service.BaseService;
import com.lorvonix.domain.model.TripOfferUIModel;
import com.lorvonix.domain.model.parammodel.CancelTripParamModel;

public final class TripActionTask implements Function0 {
    /**
     * 0 selects the offer action; every other value selects cancellation.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public TripActionTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((BaseService) this.target).handleOfferAction((TripOfferUIModel) this.payload);
                // Both branches return Unit.INSTANCE, so the result carries no outcome.
                return Unit.INSTANCE;
            default:
                // Here target is the trip id, and payload is the view model whose
                // executeWithDefaults pipeline runs the cancel coroutine, its result handler and
                // its event handler.
                String tripId = (String) this.target;
                CancelTripParamModel model = new CancelTripParamModel(tripId);
                NextTripViewModel viewModel = (NextTripViewModel) this.payload;
                ExecuteExtensionsKt.executeWithDefaults(
                        viewModel,
                        (kotlin.jvm.functions.Function1) new CancelTripCoroutine(viewModel, model),
                        new CancelTripResultHandler(viewModel),
                        new TripEventHandler(viewModel),
                        null,
                        false,
                        24
                );
                return Unit.INSTANCE;
        }
    }
}
