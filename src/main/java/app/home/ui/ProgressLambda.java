package app.home.ui;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ProgressLambda implements Function2 {
    public final int changed;
    public final float value;
    public final androidx.compose.ui.g modifier;

    public ProgressLambda(float value, androidx.compose.ui.g modifier, int changed) {
        this.value = value;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        // The second argument is only null-checked. The captured flags get bit 0 set, e.g. 2
        // becomes 3.
        j1.h composer = (j1.h) composerObj;
        ((Integer) changedObj).getClass();
        LoyaltyComposables.renderLoyaltyProgress(this.value, this.modifier, composer, Aj.e.L(this.changed | 1));
        return Unit.INSTANCE;
    }
}
