/*
 * Forwards the type of a cancelled trip to the trip view model when invoked.
 */
package app.trip3;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import com.lorvonix.domain.model.TripCancelledDTO;
import com.lorvonix.domain.model.TripType;

public final class TripCancelledAction implements Function0 {
    public final TripCancelledDTO cancelledTrip;
    public final TripViewModel viewModel;

    public TripCancelledAction(TripViewModel tripViewModel, TripCancelledDTO tripCancelledDTO) {
        this.viewModel = tripViewModel;
        this.cancelledTrip = tripCancelledDTO;
    }

    @Override
    public final Object invoke() {
        final TripCancelledDTO tripCancelledDto = this.cancelledTrip;
        // The type is read when invoke runs, not at construction, and the stored DTO must be
        // non-null by then.
        final TripType type = tripCancelledDto.getType();
        final TripViewModel tripViewModel = this.viewModel;
        // The type value is passed unchanged, whatever it is; the view model decides what a change
        // of type means.
        tripViewModel.onTripTypeChanged(type);
        return Unit.INSTANCE;
    }
}
