package app.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A dialog button's action that does nothing beyond closing the dialog. */
public final class NoOpCallback implements Function0<Unit> {
    public final int kind;

    public NoOpCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
