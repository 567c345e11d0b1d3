/*
 * Zero-argument function whose result depends on kind: 0 wraps the owner, a YandexRoute, in a new
 * DrivingRouteCallback, and any other kind calls proceed on the owner as a SplashViewModel and
 * returns Unit.
 */
package app.map;

import com.lorvonix.ui.splash.SplashViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ControllerFactory implements Function0 {
    public final Object owner;
    /**
     * Picks the branch in invoke, so the owner's real type must match it or the cast throws
     * ClassCastException.
     */
    public final int kind;

    public ControllerFactory(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new DrivingRouteCallback((YandexRoute) this.owner);
            default:
                ((SplashViewModel) this.owner).proceed();
                return Unit.INSTANCE;
        }
    }
}
