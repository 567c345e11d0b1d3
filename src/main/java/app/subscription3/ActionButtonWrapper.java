/*
 * Holds the arguments for a call to SubscriptionPlansScreenKt.PlanDescriptionList and replays that
 * call on each invoke. invoke casts its first argument to j1.h and discards the Integer, whose
 * unboxing still throws on null. It then forwards the flags, the callback, the modifier and the
 * composer, in that order.
 */
package app.subscription3;

public final class ActionButtonWrapper implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 onClick;
    public final androidx.compose.ui.g modifier;
    public final int changed;

    public ActionButtonWrapper(int i, kotlin.jvm.functions.Function0 void1, androidx.compose.ui.g modifier) {
        this.onClick = void1;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object i) {
        j1.h composerImpl = (j1.h) obj;
        ((Integer) i).intValue();
        // Bit 0 is forced on before Aj.e.L, so a changed value of 6 becomes 7.
        int i2 = Aj.e.L(this.changed | 1);
        androidx.compose.ui.g g2 = this.modifier;
        kotlin.jvm.functions.Function0 onClick = this.onClick;
        SubscriptionPlansScreenKt.PlanDescriptionList(i2, onClick, g2, composerImpl);
        return kotlin.Unit.INSTANCE;
    }
}
