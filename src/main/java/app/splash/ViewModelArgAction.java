package app.splash;

import com.lorvonix.ui.splash.SplashViewModel;
import kotlin.Unit;

/**
 * The deep link string is captured at construction, so every invoke opens that same link.
 */
public final class ViewModelArgAction implements kotlin.jvm.functions.Function0<Unit> {
    public final String $arg;
    public final SplashViewModel this$0;

    public ViewModelArgAction(final SplashViewModel $receiver, final String $arg) {
        this.$arg = $arg;
        this.this$0 = $receiver;
    }

    @Override
    public final Unit invoke() {
        final SplashViewModel $this$with;
        ($this$with = this$0).openDeeplink($arg);
        return Unit.INSTANCE;
    }
}
