package deeplink;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A dialog button's listener: kind 1 runs the action it wraps (the splash's location dialog hands
 * it the opener of the app's settings page).
 */
public final class DeepLinkHandler implements Function0<Unit> {
    public final Object target;
    public final int kind;

    public DeepLinkHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        if (this.kind == 1) {
            ((Function0) this.target).invoke();
        }
        return Unit.INSTANCE;
    }
}
