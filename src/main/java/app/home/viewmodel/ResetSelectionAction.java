package app.home.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * No-argument callback that resets the state of the given HomeViewModel each time it is invoked.
 */
public final class ResetSelectionAction implements Function0 {
    public final HomeViewModel this$0;

    public ResetSelectionAction(HomeViewModel viewModel) {
        this.this$0 = viewModel;
    }

    @Override
    public final Object invoke() {
        HomeViewModel viewModel = this.this$0;
        viewModel.resetState();
        return Unit.INSTANCE;
    }
}
