/*
 * Restart callback for renderLoyaltyDegrees. It holds the count, list, layout callback, modifier
 * and changed flags from one call, and passes them back unchanged each time it is invoked with a
 * Composer.
 */
package app.home.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class TileLambda implements Function2 {
    public final int changed;
    public final int count;
    public final app.collection.ImmutableList state;
    public final Function0 onLayout;
    public final androidx.compose.ui.Modifier modifier;

    public TileLambda(int count, app.collection.ImmutableList state, Function0 onLayout, androidx.compose.ui.Modifier modifier, int changed) {
        this.count = count;
        this.state = state;
        this.onLayout = onLayout;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        ((Integer) changedObj).getClass();
        // Sets bit 0 before normalising, so a captured 4 becomes 5. The Integer argument to invoke
        // must be non-null but is otherwise unused.
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        LoyaltyComposablesKt.renderLoyaltyDegrees(this.count, this.state, this.onLayout, this.modifier, composer, updateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
