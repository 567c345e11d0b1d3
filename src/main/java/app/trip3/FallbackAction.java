/*
 * Runs a supplied callback, or when none was given asks the trip view model to handle a null
 * action.
 */
package app.trip3;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class FallbackAction implements Function0 {
    public final Function0 callback;
    public final TripViewModel viewModel;

    public FallbackAction(Function0 function0, TripViewModel tripViewModel) {
        this.callback = function0;
        this.viewModel = tripViewModel;
    }

    @Override
    public final Object invoke() {
        Function0 function0 = this.callback;
        if (function0 != null) {
            function0.invoke();
        } else {
            this.viewModel.handleAction(null);
        }
        // Returns Unit.INSTANCE, the result Kotlin expects from a Function0 used as a no-value
        // lambda.
        return Unit.INSTANCE;
    }
}
