package app.splash;

import com.lorvonix.ui.splash.SplashViewModel;
import kotlin.Unit;

/**
 * Like ViewModelArgAction, it opens the deep link captured at construction.
 */
public final class ViewModelRetryAction implements kotlin.jvm.functions.Function0<Unit> {
    public final String $arg;
    public final SplashViewModel this$0;

    public ViewModelRetryAction(final SplashViewModel $receiver, final String $arg) {
        this.$arg = $arg;
        this.this$0 = $receiver;
    }

    @Override
    public final Unit invoke() {
        final SplashViewModel $this$with;

        ($this$with = this.this$0).openDeeplink($arg);
        return Unit.INSTANCE;
    }
}
