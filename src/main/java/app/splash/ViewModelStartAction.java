package app.splash;

import com.lorvonix.ui.splash.SplashViewModel;
import kotlin.Unit;

/**
 * When invoked, it only shows the splash content on the view model.
 */
public final class ViewModelStartAction implements kotlin.jvm.functions.Function0 {
    public final SplashViewModel this$0;

    public ViewModelStartAction(final SplashViewModel $receiver) {
        this$0 = $receiver;
    }

    @Override
    public final Object invoke() {
        this$0.showContent();
        return Unit.INSTANCE;
    }
}
