package app.deeplink;

import com.lorvonix.ui.splash.SplashViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A dialog button's listener: kind 3 tells the splash that the driver refused the location
 * permission.
 */
public final class DeepLinkAction implements Function0<Unit> {
    public final Object target;
    public final int kind;

    public DeepLinkAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        if (this.kind == 3) {
            ((SplashViewModel) this.target).onPermissionDenied();
        }
        return Unit.INSTANCE;
    }
}
