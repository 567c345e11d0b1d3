/*
 * Restart callback that re-runs PagerIndicators with the size, action and modifier captured at
 * construction whenever it is invoked with a Composer.
 */
package app.home.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ButtonRowLambda implements Function2 {
    public final int changed;
    public final Function0 onAction;
    public final androidx.compose.ui.Modifier modifier;
    public final int sizeDp;

    public ButtonRowLambda(int sizeDp, Function0 onAction, androidx.compose.ui.Modifier modifier, int changed) {
        this.sizeDp = sizeDp;
        this.onAction = onAction;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        ((Integer) changedObj).getClass();
        // The second invoke argument must be a non-null Integer, but its value is ignored. The
        // captured flags get bit 0 set first, so 4 becomes 5.
        HomeDynamicToolbarKtKt.PagerIndicators(this.sizeDp, this.onAction, this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
