/*
 * Replays a call to SubscriptionPlansScreenKt.ScreenHeader. The constructor stores five callbacks,
 * a modifier and changed flags. invoke passes them to ScreenHeader in the same order they were
 * given, then adds the composer and Aj.e.L of changed with bit 0 set.
 */
package app.subscription3;

public final class PlanScreenWrapper implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 onSubscribe;
    public final kotlin.jvm.functions.Function0 onRetry;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final kotlin.jvm.functions.Function0 onBack;
    /**
     * Holds the modifier, passed to ScreenHeader after all five callbacks.
     */
    public final androidx.compose.ui.g composables;
    public final int changed;

    public PlanScreenWrapper(kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, kotlin.jvm.functions.Function1 function1, kotlin.jvm.functions.Function0 function03, kotlin.jvm.functions.Function0 function04, androidx.compose.ui.g g2, int i) {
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
        kotlin.jvm.functions.Function0 function0 = this.onBack;
        androidx.compose.ui.g g2 = this.composables;
        SubscriptionPlansScreenKt.ScreenHeader(this.onSubscribe, this.onRetry, this.onSelect, this.onDismiss, function0, g2, composerImpl, i2);
        return kotlin.Unit.INSTANCE;
    }
}
