/*
 * Restart callback that calls renderLoyaltyProgress again with the captured progress value and
 * modifier whenever it is invoked with a Composer.
 */
package app.home.ui;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ProgressLambda implements Function2 {
    public final int changed;
    public final float value;
    public final androidx.compose.ui.Modifier modifier;

    public ProgressLambda(float value, androidx.compose.ui.Modifier modifier, int changed) {
        this.value = value;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        ((Integer) changedObj).getClass();
        // The captured flags have bit 0 set before updateChangedFlags, so 8 goes in as 9. The
        // Integer argument only has to be non-null.
        LoyaltyComposablesKt.renderLoyaltyProgress(this.value, this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
        return Unit.INSTANCE;
    }
}
