/*
 * Failure callback for a trip-state change. It shows a resource message through the trip config
 * and sets the loading flag to the opposite of the requested value; for example, a failed request
 * for true leaves the flag false. The failure's contents are not read.
 */
package app.sytavia;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import result.ApiResult;

public final class ToggleTripStateAction implements Function1 {
    public final TripViewModel viewModel;
    public final boolean value;

    public ToggleTripStateAction(TripViewModel viewModel, boolean value) {
        this.viewModel = viewModel;
        this.value = value;
    }

    @Override
    public final Object invoke(final Object it) {

        ApiResult.Failure failure = (ApiResult.Failure) it;
        TripViewModel vm = viewModel;
        vm.tripConfig.showResource(2132017806);
        // Revert the toggle to its previous state.
        Boolean previous = !this.value;
        vm.isDataLoading.setValue(previous);
        return Unit.INSTANCE;
    }
}
