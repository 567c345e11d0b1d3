package app.splash;

import com.lorvonix.ui.splash.SplashViewModel;
import kotlin.Unit;

/**
 * Deferred action that, when invoked, reopens the same stored deeplink on the splash view model.
 * Both values are fixed at construction and reused on every call.
 */
public final class ViewModelRetryAction implements kotlin.jvm.functions.Function0<Unit> {
    public final String url;
    public final SplashViewModel viewModel;

    public ViewModelRetryAction(final SplashViewModel viewModel, final String url) {
        this.url = url;
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke() {
        this.viewModel.openDeeplink(url);
        return Unit.INSTANCE;
    }
}
