package app.subscription3;

/**
 * Re-invokes ScreenHeader with five callbacks and a modifier, in the order they were received, and
 * changed with bit 0 set.
 */
public final class PlanScreenWrapper implements Nj.p_2 {
    public final Nj.a_2 onSubscribe;
    public final Nj.a_2 onRetry;
    public final Nj.l_2 onSelect;
    public final Nj.a_2 onDismiss;
    public final Nj.a_2 onBack;
    public final androidx.compose.ui.g composables;
    public final int changed;

    public PlanScreenWrapper(Nj.a_2 function0, Nj.a_2 function02, Nj.l_2 function1, Nj.a_2 function03, Nj.a_2 function04, androidx.compose.ui.g g2, int i) {
        this.onSubscribe = function0;
        this.onRetry = function02;
        this.onSelect = function1;
        this.onDismiss = function03;
        this.onBack = function04;
        this.composables = g2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object i) {
        j1.h composerImpl = (j1.h) obj;
        ((Integer) i).getClass();
        int i2 = Aj.e.L(this.changed | 1);
        Nj.a_2 function0 = this.onBack;
        androidx.compose.ui.g g2 = this.composables;
        SubscriptionPlansScreenKt.ScreenHeader(this.onSubscribe, this.onRetry, this.onSelect, this.onDismiss, function0, g2, composerImpl, i2);
        return Aj.v_2.a;
    }
}
