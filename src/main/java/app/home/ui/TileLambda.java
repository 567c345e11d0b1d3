package app.home.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class TileLambda implements Function2 {
    public final int changed;
    public final int count;
    public final Hc.a_2 state;
    public final Function0 onLayout;
    public final androidx.compose.ui.g modifier;

    public TileLambda(int count, Hc.a_2 state, Function0 onLayout, androidx.compose.ui.g modifier, int changed) {
        this.count = count;
        this.state = state;
        this.onLayout = onLayout;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        // The second argument is only null-checked. Bit 0 of the captured flags is forced on, e.g.
        // 10 becomes 11, before rendering the degrees.
        j1.h composer = (j1.h) composerObj;
        ((Integer) changedObj).getClass();
        int updateChangedFlags = Aj.e.L(this.changed | 1);
        LoyaltyComposables.renderLoyaltyDegrees(this.count, this.state, this.onLayout, this.modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
