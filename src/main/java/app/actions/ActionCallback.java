package app.actions;

import com.lorvonix.ui.splash.SplashViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A dialog button's action on the splash (ViewActionHandler2 case 2). Kind 1, the force-update
 * dialog's negative button, closes the splash.
 */
public final class ActionCallback implements Function0 {
    public final Object target;
    public final int kind;

    public ActionCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        ((SplashViewModel) this.target).finish();
        return Unit.INSTANCE;
    }
}
