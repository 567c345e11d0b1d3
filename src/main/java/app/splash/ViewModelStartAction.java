package app.splash;

import com.lorvonix.ui.splash.SplashViewModel;
import kotlin.Unit;

/**
 * Deferred action that asks the splash view model to show its content each time it is invoked,
 * returning Unit.
 */
public final class ViewModelStartAction implements kotlin.jvm.functions.Function0 {
    public final SplashViewModel viewModel;

    public ViewModelStartAction(final SplashViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        viewModel.showContent();
        return Unit.INSTANCE;
    }
}
