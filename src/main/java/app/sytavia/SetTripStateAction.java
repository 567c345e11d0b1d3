/*
 * Success callback that sets the trip view model's loading flag to the value captured at
 * construction. The Unit argument is cast but otherwise unused.
 */
package app.sytavia;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class SetTripStateAction implements Function1 {
    public final TripViewModel viewModel;
    public final boolean value;

    public SetTripStateAction(TripViewModel viewModel, boolean value) {
        this.viewModel = viewModel;
        this.value = value;
    }

    @Override
    public final Object invoke(final Object it) {
        Unit unit = (Unit) it;
        viewModel.isDataLoading.setValue(this.value);
        return Unit.INSTANCE;
    }
}
