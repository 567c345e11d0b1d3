/*
 * A Function0 that calls resetState on the HomeViewModel given at construction each time it is
 * invoked, and returns Unit.
 */
package app.home.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetSelectionAction implements Function0 {
    public final HomeViewModel viewModel;

    public ResetSelectionAction(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        this.viewModel.resetState();
        return Unit.INSTANCE;
    }
}
