package app.screen;

import com.lorvonix.ui.splash.SplashViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A dialog button's action on the splash (ViewActionHandler2 case 2). Kind 1, the soft-update
 * dialog's negative button, goes on without the update: the session is restored.
 */
public final class ScreenActionHandler implements Function0 {
    public final Object target;
    public final int kind;

    public ScreenActionHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        ((SplashViewModel) this.target).restoreSession();
        return Unit.INSTANCE;
    }
}
