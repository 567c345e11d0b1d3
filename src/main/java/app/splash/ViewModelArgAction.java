package app.splash;

import com.lorvonix.ui.splash.SplashViewModel;
import kotlin.Unit;

/**
 * Deferred action that opens the stored deeplink URL through the splash view model each time it
 * runs. The URL and the view model are fixed at construction.
 */
public final class ViewModelArgAction implements kotlin.jvm.functions.Function0<Unit> {
    public final String url;
    public final SplashViewModel viewModel;

    public ViewModelArgAction(final SplashViewModel viewModel, final String url) {
        this.url = url;
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke() {
        this.viewModel.openDeeplink(url);
        return Unit.INSTANCE;
    }
}
