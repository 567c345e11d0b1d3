/*
 * Restart callback for renderLoyaltyDegreeItem. It re-invokes that function with the captured
 * icon, enabled flag and modifier each time it is called with a Composer.
 */
package app.home.ui;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import com.lorvonix.domain.model.uimodel.LoyaltyDegreeIconDTO;

public final class LoyaltyIconLambda implements Function2 {
    public final int changed;
    public final LoyaltyDegreeIconDTO degreeIcon;
    public final boolean enabled;
    public final androidx.compose.ui.Modifier modifier;

    public LoyaltyIconLambda(LoyaltyDegreeIconDTO degreeIcon, boolean enabled, androidx.compose.ui.Modifier modifier, int changed) {
        this.degreeIcon = degreeIcon;
        this.enabled = enabled;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        ((Integer) changedObj).getClass();
        // Forces bit 0 on the captured flags before updateChangedFlags, so 2 becomes 3. The boxed
        // Integer argument is only cast and null-checked.
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        LoyaltyComposablesKt.renderLoyaltyDegreeItem(this.degreeIcon, this.enabled, this.modifier, composer, updateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
